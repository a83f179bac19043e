/*
 * Common base for report rows that are both parcelable and expandable parents with Expense
 * children.
 */
package ru.vk.mobile.models.reports.entity;

import android.os.Parcelable;

import ru.dalnono.mlknetwork.api.reports.entity.Expense;

import com.bignerdranch.expandablerecyclerview.model.Parent;

public abstract class ReportsParentEntity implements Parcelable, Parent<Expense> {
}
