package ru.vk.mobile.models.reports.entity;

import android.os.Parcelable;

import ru.dalnono.mlknetwork.api.reports.entity.Expense;

import unnamed.ExpandableEntity;

/**
 * Common parent for report rows that are parcelable and expand into Expense children.
 */
public abstract class ReportsParentEntity implements Parcelable, ExpandableEntity<Expense> {
}
