package ru.dalnono.mlknetwork.api.main.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class AlertsResponse {

    @SerializedName(value = "alerts")
    private List<Alert> alertList;

    public List<Alert> getAlertList() {
        return alertList == null ? Collections.<Alert>emptyList() : alertList;
    }
}
