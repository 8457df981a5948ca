// Stand-in for the WeBank OCR SDK's ID card result; the image fields are file paths.
package com.webank.mbank.ocr.net;

public class EXIDCardResult {
    public String name, cardNum, sex, nation, birth, address, office, validDate;
    public String frontFullImageSrc, backFullImageSrc;
}
