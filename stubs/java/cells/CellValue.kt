// Stand-in for an SDK's table cell value
package cells

class CellValue
