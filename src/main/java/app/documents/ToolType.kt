package app.documents

/**
 * The tools. ClickHandler routes by ordinal (E_SIGN 4, SPLIT_PDF 5, IMAGE_TO_PDF 8, PRINT_PDF 11
 * through the picker launcher, COMPRESS_PDF 12, the others through FileUtils.openTool), so the
 * order is fixed. The other names callers use (ProToolDialog's DOCX/XLSX/PDF/SIGN,
 * FileUtils.openTool's CamelCase) are the same constants.
 */
enum class ToolType {
    EDIT_DOCX, EDIT_XLS, EDIT_PDF, SCAN_PDF, E_SIGN, SPLIT_PDF, EXCEL_TO_PDF, DOCX_TO_PDF,
    IMAGE_TO_PDF, PDF_TO_DOCX, PPTX, PRINT_PDF, COMPRESS_PDF, MERGE_PDF;

    companion object {
        @JvmField val DOCX = EDIT_DOCX
        @JvmField val XLSX = EDIT_XLS
        @JvmField val PDF = EDIT_PDF
        @JvmField val SIGN = E_SIGN
        @JvmField val CreateWord = EDIT_DOCX
        @JvmField val CreateExcel = EDIT_XLS
        @JvmField val CreatePPT = PPTX
        @JvmField val CreatePDF = EDIT_PDF
        @JvmField val ESign = E_SIGN
        @JvmField val SplitPDF = SPLIT_PDF
        @JvmField val ScanImage = SCAN_PDF
        @JvmField val ExcelToPDF = EXCEL_TO_PDF
        @JvmField val ImageToPDF = IMAGE_TO_PDF
        @JvmField val WordToPDF = DOCX_TO_PDF
        @JvmField val PDFToWord = PDF_TO_DOCX
        @JvmField val Merge = MERGE_PDF
        @JvmField val Compress = COMPRESS_PDF
    }
}
