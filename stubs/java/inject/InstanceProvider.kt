// Stand-in for Dagger Provider / Factory types as renamed in the merged classes.
package inject

interface InstanceProvider { fun get(): Any }
interface ValueSupplier
interface ProvidedInstance
