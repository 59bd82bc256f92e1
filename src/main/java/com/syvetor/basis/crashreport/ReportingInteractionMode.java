/*
 * Three crash report modes: silent, by notification, or by toast.
 */
package com.syvetor.basis.crashreport;

public enum ReportingInteractionMode {
    SILENT, NOTIFICATION, TOAST
}
