/*
 * Builds static MIME type lists once, when the class is first used, by asking Android's
 * MimeTypeMap for the type of each file extension. There is one list per document family and one
 * list that combines every family plus common image types. It also stores the names of all
 * FileType entries except the last one.
 */
package app.documents;

import android.webkit.MimeTypeMap;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class DocumentMimeTypes {
    public static final ArrayList enumNames;
    public static final ArrayList allMimeTypes;
    public static final ArrayList pdfAndEpubMimeTypes;
    public static final ArrayList wordMimeTypes;
    public static final ArrayList excelMimeTypes;
    public static final ArrayList powerPointMimeTypes;
    public static final ArrayList textMimeTypes;
    public static final ArrayList htmlMimeTypes;

    static {
        // getMimeTypeFromExtension returns null for an extension the platform does not know, so
        // any of these lists can hold null entries.
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();

        String pdf = mimeTypeMap.getMimeTypeFromExtension("pdf");
        String epub = mimeTypeMap.getMimeTypeFromExtension("epub");

        String word = mimeTypeMap.getMimeTypeFromExtension("doc");
        String wordDocx = mimeTypeMap.getMimeTypeFromExtension("docx");
        String wordDocm= mimeTypeMap.getMimeTypeFromExtension("docm");
        String wordDot = mimeTypeMap.getMimeTypeFromExtension("dot");
        String wordDotx = mimeTypeMap.getMimeTypeFromExtension("dotx");

        String excel = mimeTypeMap.getMimeTypeFromExtension("xls");
        String excelXlsx = mimeTypeMap.getMimeTypeFromExtension("xlsx");
        String excelXlsm = mimeTypeMap.getMimeTypeFromExtension("xlsm");
        String excelXlsb = mimeTypeMap.getMimeTypeFromExtension("xlsb");
        String excelXltm = mimeTypeMap.getMimeTypeFromExtension("xltm");
        String excelXltx = mimeTypeMap.getMimeTypeFromExtension("xltx");
        String excelCsv = mimeTypeMap.getMimeTypeFromExtension("csv");
        // A literal "text/csv" is added next to the csv lookup, so the excel list holds that type
        // even if the lookup returns null, and holds it twice if the lookup returns the same
        // string.
        String excelCsv2 = "text/csv";


        String pptx = mimeTypeMap.getMimeTypeFromExtension("ppt");
        String powerPointPptx = mimeTypeMap.getMimeTypeFromExtension("pptx");
        String powerPointPotm = mimeTypeMap.getMimeTypeFromExtension("potm");
        String powerPointPotx = mimeTypeMap.getMimeTypeFromExtension("potx");
        String powerPointPptm = mimeTypeMap.getMimeTypeFromExtension("pptm");

        String txt = mimeTypeMap.getMimeTypeFromExtension("txt");
        String rtx = mimeTypeMap.getMimeTypeFromExtension("rtx");
        String rtf = mimeTypeMap.getMimeTypeFromExtension("rtf");

        String html = mimeTypeMap.getMimeTypeFromExtension("html");

        String png = mimeTypeMap.getMimeTypeFromExtension("png");
        String jpg = mimeTypeMap.getMimeTypeFromExtension("jpg");
        String jpeg = mimeTypeMap.getMimeTypeFromExtension("jpeg");

        // The images png, jpg and jpeg appear only in this combined list and in no family list.
        allMimeTypes = CollectionsKt.arrayListOf(pdf, epub, word, wordDocx ,wordDocm  ,wordDot , wordDotx, excel, excelXlsx,
                 excelXlsm, excelXlsb, excelXltm, excelXltx, excelCsv, excelCsv2, pptx,
                 powerPointPptx, powerPointPotm, powerPointPotx, powerPointPptm, txt, rtx, rtf, html, png, jpg, jpeg);


        pdfAndEpubMimeTypes = CollectionsKt.arrayListOf(pdf, epub);

        wordMimeTypes = CollectionsKt.arrayListOf(word, wordDocx ,wordDocm  ,wordDot , wordDotx);

        excelMimeTypes = CollectionsKt.arrayListOf(excel, excelXlsx,excelXlsm, excelXlsb, excelXltm, excelXltx, excelCsv, excelCsv2);

        powerPointMimeTypes = CollectionsKt.arrayListOf(pptx, powerPointPptx, powerPointPotm, powerPointPotx, powerPointPptm);

        textMimeTypes = CollectionsKt.arrayListOf(txt, rtx, rtf);

        htmlMimeTypes = CollectionsKt.arrayListOf(html);

        // all file types except the last entry
        Iterable fileTypes = FileType.getEntries().subList(0, FileType.getEntries().size() - 1);
        // For a collection, such as this subList, collectionSizeOrDefault returns its size, so the
        // list is presized exactly; the fallback of 10 applies only to a plain Iterable.
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(fileTypes, 10));
        Iterator<FileType> iterator = fileTypes.iterator();

        // Names are added in declaration order; for example, with four entries the list gets the
        // names of the first three.
        while(iterator.hasNext()) {
            FileType fileType = (FileType)iterator.next();
            String name = fileType.name();
            destination.add(name);
        }

        enumNames = destination;

    }

}
