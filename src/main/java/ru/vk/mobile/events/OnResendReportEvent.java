/*
 * Immutable pair of a report id and an email address, both fixed by the constructor and read back
 * through getters.
 */
package ru.vk.mobile.events;

public class OnResendReportEvent {
    private String reportId;
    private String email;

    public OnResendReportEvent(String reportId, String email) {
        this.reportId = reportId;
        this.email = email;
    }

    public String getReportId() {
        return reportId;
    }

    public String getEmail() {
        return email;
    }
}
