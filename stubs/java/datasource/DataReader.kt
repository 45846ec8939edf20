// Stand-in for media3 DataReader
package datasource

interface DataReader
