// Stands in for AutoSize (me.jessyan:autosize), not served: marks an activity whose screen keeps
// the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
