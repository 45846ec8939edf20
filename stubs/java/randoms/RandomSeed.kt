// Stand-in for Sentry's random seed holder
package randoms

class RandomSeed
