/*
 * Plain data holder for an agent's number, audio type, auth name, auth type and frame image. Each
 * setter stores its argument unchanged and each getter returns it, so unset strings read null and
 * unset ints read 0.
 */
package io.rong.imkit.userinfo.model;

public class AgentInfo {
    private String agentNo;
    private int audioType;
    private String authName;
    private int authType;
    private String frameImage;

    public String getAgentNo() {
        return agentNo;
    }

    public int getAudioType() {
        return audioType;
    }

    public String getAuthName() {
        return authName;
    }

    public int getAuthType() {
        return authType;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }
}
