// Stand-in for WorkManager's ConstraintListener (constraint change subscription); WorkManager is not in the build.
package ui.access

interface Subscription { fun onChanged(newValue: Any?) }
