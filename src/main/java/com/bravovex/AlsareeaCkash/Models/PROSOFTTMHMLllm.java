/*
 * Public-field holder without Gson annotations; TPSQFA is a signed byte, so it only holds values
 * from -128 to 127.
 */
package com.bravovex.AlsareeaCkash.Models;

public class PROSOFTTMHMLllm {
    public int FARID;
    public String MRTC;
    public String PIANFSQ;
    public int NFOSRQP;
    public byte TPSQFA;
    public String HSABT;
    public double MGHSAB;
    public double SARFAMLH;
    public String TRIHFAQ;
    public String RMZAMLH;
    public String PROZPAINNO;
    public String SCMKZ;
    public int FATP;
    public int RGMFATSQ;
}
