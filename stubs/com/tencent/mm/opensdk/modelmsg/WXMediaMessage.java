/*
 * Stand-in for the WeChat Open SDK's WXMediaMessage (not served by Maven Central here): a message
 * to share, with its media object and a thumbnail.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public IMediaObject mediaObject;
    public byte[] thumbData;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public interface IMediaObject {
    }
}
