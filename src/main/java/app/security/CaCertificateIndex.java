/*
 * Groups the trusted CA certificates by subject name when the index is built. To find a
 * certificate's issuer, it takes the CAs whose subject equals that certificate's issuer name. It
 * returns the first of those whose public key verifies the certificate's signature, or null if
 * none does. Equality and hashing depend only on the grouped map, so two indexes holding the same
 * grouping compare equal.
 */
package app.security;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

/**
 * A [TrustRootIndex] that searches a fixed set of trusted CA certificates for the issuer of a given certificate.
 *
 * @param caCerts certificates of the trusted CAs
 */
public final class CaCertificateIndex implements TrustRootIndex {
    /**
     * Maps each subject name to every CA certificate with that subject. LinkedHashMap and
     * LinkedHashSet keep insertion order, so CAs that share a name are tried in the order they
     * were passed to the constructor.
     */
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> bySubject;

    public CaCertificateIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap m = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            // Certificates with the same subject share one set. A certificate passed twice is
            // stored once, because the set drops duplicates.
            Set set = (Set) m.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet();
                m.put(subjectX500Principal, set);
            }
            set.add(caCert);
        }
        this.bySubject = m;
    }

    // TrustRootIndex
    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        // If no CA has a subject equal to the issuer name, the method returns null without
        // checking any signature.
        Set<X509Certificate> set = this.bySubject.get(issuerX500Principal);
        if (set == null) {
            return null;
        }
        for (X509Certificate x509Certificate : set) {
            boolean verify;
            // verify throws when the key does not match or the signature is invalid. Any exception
            // counts as a non-match, and the loop moves on to the next candidate.
            try {
                cert.verify(x509Certificate.getPublicKey());
                verify = true;
            } catch (Exception e) {
                verify = false;
            }
            if (verify) {
                return x509Certificate;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof CaCertificateIndex) {
            return Intrinsics.areEqual(((CaCertificateIndex) other).bySubject, this.bySubject);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.bySubject.hashCode();
    }
}
