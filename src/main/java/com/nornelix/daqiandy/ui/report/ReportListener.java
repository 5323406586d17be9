/*
 * An empty interface in the report package that declares no methods.
 */
package com.nornelix.daqiandy.ui.report;

public interface ReportListener {
}
