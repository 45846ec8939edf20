// Stand-in for GA measurement's sgtm upload event row
package measurement

class UploadEvent(val rowId: Long, val createdAt: Long)
