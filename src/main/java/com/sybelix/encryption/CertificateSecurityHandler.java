/*
 * Declares access to an X.509 certificate and a private key, leaving both for subclasses to
 * supply.
 */
package com.sybelix.encryption;

import com.sybelix.base.BottomAppBarTarget;

import java.security.Key;
import java.security.cert.X509Certificate;

public abstract class CertificateSecurityHandler extends BottomAppBarTarget {
    public abstract X509Certificate getCertificate();

    public abstract Key getPrivateKey();
}
