package com.syvetor.basis.crashreport;

/**
 * How the crash reporter involves the user when it sends a report.
 */
public enum ReportingInteractionMode {
    /** Sends without telling the user. */
    SILENT,
    /** Shows a notification the user opens to send the report. */
    NOTIFICATION,
    /** Sends and shows a toast. */
    TOAST,
    /** Asks the user in a dialog. */
    DIALOG
}
