package com.youdao.note.login.data;

/**
 * The account server's rp answer: pc, the hex X.509 RSA public key to encrypt the login data with,
 * and pci, the id of that key to send back with the login.
 */
public class AccountServerRpResult {
    private final String mPc;
    private final String mPci;

    public AccountServerRpResult(String pc, String pci) {
        mPc = pc;
        mPci = pci;
    }

    public String getPc() {
        return mPc;
    }

    public String getPci() {
        return mPci;
    }
}
