/*
 * Creates a new HS256 JWT on each call, signed with an HMAC key made from a fixed UTF-8 string.
 * The header names the algorithm and type, and the claims carry issue time, expiry, bundle id, OS
 * and app version before JJWT signs and compacts the result.
 */
package com.app.token;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.SecretKey;

import kotlin.Pair;

public final class TranslateApiTokenProvider implements TokenProvider {
    @Override
    public final String createToken() {
        byte[] bytes = "TRANSLATE_API_JWT_SECRET_PLACEHOLDER".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // The key string must encode to at least 32 bytes, because Keys.hmacShaKeyFor throws on
        // keys shorter than 256 bits.
        SecretKey key = Keys.hmacShaKeyFor(bytes);
        Pair[] claimPairs = new Pair[5];
        // The UTC zone does not change the instant, since a Date holds only epoch milliseconds.
        Date issuedAt = Date.from(ZonedDateTime.now(ZoneOffset.UTC).toInstant());
        Intrinsics.checkNotNullExpressionValue(issuedAt, "from(...)");
        // Adds 1800000 ms, which is 30 minutes, for the builder's expiration call.
        Date expiration = new Date(issuedAt.getTime() + 1800000);
        Map header = kotlin.collections.MapsKt.mapOf(new Pair<>("alg", "HS256"), new Pair<>("typ", "JWT"));
        claimPairs[0] = new Pair<>("iat", issuedAt);
        // Adds 108000000 ms, which is 30 hours, for the exp entry in the claims map.
        Date expClaim = new Date(issuedAt.getTime() + 108000000L);
        claimPairs[1] = new Pair<>("exp", expClaim);
        claimPairs[2] = new Pair<>("bundleId", "com.example.pdf.pdfreader.pdfviewer.editor");
        claimPairs[3] = new Pair<>("os", "Android");
        claimPairs[4] = new Pair<>("versionApp", "4.2.2");
        LinkedHashMap claims = kotlin.collections.MapsKt.linkedMapOf(claimPairs);
        String compact = Jwts.builder().header().add(header).and().claims(claims).issuedAt(issuedAt).expiration(expiration)
                .signWith(key, Jwts.SIG.HS256).compact();
        Intrinsics.checkNotNullExpressionValue(compact, "compact(...)");
        return compact;
    }
}
