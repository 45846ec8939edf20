// Stand-in for WorkManager Data
package work

class Data(other: Data?)
