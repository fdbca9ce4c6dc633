package com.jaldevo.stubserver;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.jaldevo.stubserver.StubServer.Call;
import static com.jaldevo.stubserver.StubServer.Fail;
import static com.jaldevo.stubserver.StubServer.require;

/**
 * Stand-in for the business-card OCR gateway (CommonConstants.OCR_GATEWAY_URL) that ContactApiService.postCard
 * asks, served by the same StubServer. No served package reads the printed text of a card, so this one recognises a
 * card by the QR code printed on it: POST AGCS_zqc/v2/ocr/bcard/upload/format with PostCardBody {image} (Base64)
 * decodes the picture (ImageIO), reads the QR code (zxing) and takes the MECARD or vCard in it apart: data CardData
 * {name, cellphone, company, position, email, address}. A picture without such a code answers code 400 "未识别到名片".
 */
final class CardOcrRoutes {

    static void register(StubServer s) {
        s.open("POST", "AGCS_zqc/v2/ocr/bcard/upload/format", CardOcrRoutes::recognise);
    }

    private static Object recognise(Call c) throws Fail {
        ParsedResult parsed = null;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(c.b("image"))));
            if (image != null) {
                int w = image.getWidth();
                int h = image.getHeight();
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(w, h, image.getRGB(0, 0, w, h, null, 0, w))));
                Map<DecodeHintType, Object> hints = Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);
                parsed = ResultParser.parseResult(new QRCodeReader().decode(bitmap, hints));
            }
        } catch (IOException | IllegalArgumentException | ReaderException e) {
            // not a picture, or no readable code on it
        }
        require(parsed instanceof AddressBookParsedResult, 400, "未识别到名片");
        AddressBookParsedResult card = (AddressBookParsedResult) parsed;
        JsonObject out = new JsonObject();
        out.addProperty("name", first(card.getNames()));
        out.addProperty("cellphone", cellphone(card));
        out.addProperty("company", card.getOrg());
        out.addProperty("position", card.getTitle());
        out.addProperty("email", first(card.getEmails()));
        out.addProperty("address", first(card.getAddresses()));
        c.msg = "识别成功";
        return out;
    }

    /** The number typed CELL, else the first one. */
    private static String cellphone(AddressBookParsedResult card) {
        String[] phones = card.getPhoneNumbers();
        String[] types = card.getPhoneTypes();
        for (int i = 0; phones != null && types != null && i < phones.length; i++) {
            if (types[i] != null && types[i].toUpperCase().contains("CELL")) return phones[i];
        }
        return first(phones);
    }

    private static String first(String[] values) {
        return values == null || values.length == 0 ? null : values[0];
    }
}
