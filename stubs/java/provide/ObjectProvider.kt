// Stand-in for javax.inject/Dagger Provider as renamed in the merged class.
package provide

interface ObjectProvider { fun get(): Any }
