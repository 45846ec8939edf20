// Stand-in for Dagger/Firebase component Provider
package provider

interface InstanceProvider {
    fun get(): Any
}
