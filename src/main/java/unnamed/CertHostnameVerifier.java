/*
 * Decides whether a TLS peer's host name matches its certificate, looking only at subject
 * alternative names. verify passes the first certificate of the session's peer chain to
 * verifyHostname, and an SSLException from the session counts as a mismatch. Hosts that OkHttp's
 * verifyAsIpAddress accepts are compared, ignoring case, with type 7 entries. Other hosts are
 * lower-cased, given a trailing dot and compared with type 2 entries, where one leading "*." label
 * is allowed. The shared DEFAULT instance holds no state.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertHostnameVerifier implements HostnameVerifier {
    public static final CertHostnameVerifier DEFAULT = new CertHostnameVerifier();

    /**
     * Puts type 7 (iPAddress) entries first and type 2 (dNSName) entries after them, using the
     * GeneralName tags that X509Certificate.getSubjectAlternativeNames reports.
     */
    public static List<String> getAllSubjectAltNames(X509Certificate certificate) {
        List<String> ipAddresses = getSubjectAltNamesOfType(certificate, 7);
        List<String> dnsNames = getSubjectAltNamesOfType(certificate, 2);
        ArrayList<String> result = new ArrayList<>(dnsNames.size() + ipAddresses.size());
        result.addAll(ipAddresses);
        result.addAll(dnsNames);
        return result;
    }

    /**
     * Each entry is a list whose element 0 is the Integer tag and element 1 is the value. Entries
     * shorter than two, or with a null tag or a null value, are skipped. A missing extension, or
     * one that fails to parse, gives an empty list instead of an exception.
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        ArrayList<String> result = new ArrayList<>();
        try {
            Collection<List<?>> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List<?> entry : subjectAlternativeNames) {
                if (entry != null && entry.size() >= 2) {
                    Integer entryType = (Integer) entry.get(0);
                    if (entryType != null && entryType.intValue() == type) {
                        String name = (String) entry.get(1);
                        if (name != null) {
                            result.add(name);
                        }
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    /**
     * Returns true at the first matching entry and false when the entries run out, so a
     * certificate with no entries of the needed type never matches.
     */
    public boolean verifyHostname(String hostname, X509Certificate certificate) {
        List<String> altNames;
        if (okhttp3.internal.Util.verifyAsIpAddress(hostname)) {
            altNames = getSubjectAltNamesOfType(certificate, 7);
        } else {
            String lowerCase = hostname.toLowerCase(Locale.US);
            Iterator<String> it = getSubjectAltNamesOfType(certificate, 2).iterator();
            while (true) {
                if (!it.hasNext()) {
                    return false;
                }
                String next = it.next();
                // Host and entry must both be non-empty, must not start with a dot and must not
                // end with two dots. An entry that fails is skipped; a host that fails skips every
                // entry, giving false.
                if (lowerCase != null && lowerCase.length() != 0 && !lowerCase.startsWith(".") && !lowerCase.endsWith("..")
                        && next != null && next.length() != 0 && !next.startsWith(".") && !next.endsWith("..")) {
                    String normalizedHost;
                    // With a dot added to both sides, "example.com" and "example.com." compare
                    // equal.
                    if (!lowerCase.endsWith(".")) {
                        normalizedHost = lowerCase + ".";
                    } else {
                        normalizedHost = lowerCase;
                    }
                    if (!next.endsWith(".")) {
                        next = next + ".";
                    }
                    String pattern = next.toLowerCase(Locale.US);
                    if (!pattern.contains("*")) {
                        if (normalizedHost.equals(pattern)) {
                            return true;
                        }
                    } else if (pattern.startsWith("*.") && pattern.indexOf(42, 1) == -1 && normalizedHost.length() >= pattern.length() && !"*.".equals(pattern)) {
                        String substring = pattern.substring(1);
                        if (normalizedHost.endsWith(substring)) {
                            int length = normalizedHost.length() - substring.length();
                            // The wildcard covers one label only. For "*.example.com." the suffix
                            // ".example.com." has 13 chars. "a.example.com." leaves length 1 with
                            // no '.' (46) before it, so it matches. "b.a.example.com." leaves
                            // length 3 and finds a '.' at index 1, so the loop moves on.
                            if (length <= 0 || normalizedHost.lastIndexOf(46, length - 1) == -1) {
                                return true;
                            }
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                }
            }
        }
        for (String altName : altNames) {
            if (hostname.equalsIgnoreCase(altName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // Index 0 is the peer's own certificate. SSLPeerUnverifiedException extends
            // SSLException, so an unverified peer also gives false.
            return verifyHostname(hostname, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }
}
