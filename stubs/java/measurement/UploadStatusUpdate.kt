// Stand-in for GA measurement's sgtm upload status parcel
package measurement

class UploadStatusUpdate(val rowId: Long, val status: Int, val createdAt: Long)
