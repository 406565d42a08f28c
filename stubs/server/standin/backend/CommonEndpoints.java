// Part of the stand-in backend (see BackendServer): the common pages' files (the authorisation-letter template PDF).
package standin.backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class CommonEndpoints {

    /** The template is GET /common/authorization-template.pdf, the path the seed's app.authorizationCertificateLink holds. */
    static final String TEMPLATE = "authorization-template.pdf";

    private CommonEndpoints() {
    }

    static void register(BackendServer server) {
        server.onGet("/common/", rest -> TEMPLATE.equals(rest) ? templatePdf() : null);
    }

    /** A one-page A4 PDF with the letter's heading and lines to fill in. */
    static byte[] templatePdf() {
        String text = "BT /F1 20 Tf 150 760 Td (Authorization Letter Template) Tj ET\n"
                + "BT /F1 12 Tf 72 700 Td (Company name: ______________________) Tj ET\n"
                + "BT /F1 12 Tf 72 670 Td (Authorized person: __________________) Tj ET\n"
                + "BT /F1 12 Tf 72 640 Td (ID number: __________________________) Tj ET\n"
                + "BT /F1 12 Tf 72 580 Td (Seal and date: ______________________) Tj ET\n";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        return pdfFile(objects);
    }

    /** A PDF file of the objects (numbered from 1, the first the catalog) with its xref table and trailer. */
    static byte[] pdfFile(String[] objects) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
