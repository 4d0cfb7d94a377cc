// Stand-in for Firebase App Check's settings of the token provider; the attestation backend is not rebuilt.
package appcheck;

public final class TokenSettings {
}
