/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid), which the registry does not serve. This host
 * has no device id service: a cert is accepted when it parses as an X.509 certificate, and
 * InitSdk then answers "device not supported" (without a cert, "cert invalid"); the listener is
 * never called.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;

public class MdidSdkHelper {

    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    public static final int INIT_ERROR_CERT_ERROR = 1008616;

    private static boolean sCertInit;

    public static boolean InitCert(Context context, String cert) {
        if (cert == null || cert.isEmpty()) {
            return false;
        }
        try {
            CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(cert.getBytes(StandardCharsets.US_ASCII)));
            sCertInit = true;
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static int InitSdk(Context context, boolean isSupportAsync, IIdentifierListener listener) {
        return sCertInit ? INIT_ERROR_DEVICE_NOSUPPORT : INIT_ERROR_CERT_ERROR;
    }
}
