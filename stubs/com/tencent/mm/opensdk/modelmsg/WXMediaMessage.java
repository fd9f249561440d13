/*
 * Stand-in for the WeChat Open SDK's WXMediaMessage (not served by Maven Central here): a message
 * to share, made of a media object. The stand-in shares nothing, so the object is not kept.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public WXMediaMessage(IMediaObject mediaObject) {
    }

    public interface IMediaObject {
    }
}
