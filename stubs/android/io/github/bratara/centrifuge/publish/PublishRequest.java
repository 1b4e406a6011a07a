// Stand-in for io.github.bratara.centrifuge.publish.PublishRequest (not served here): data to
// publish to a channel.
package io.github.bratara.centrifuge.publish;

public class PublishRequest {

    private final String channel;
    private final byte[] data;

    public PublishRequest(String channel, byte[] data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public byte[] getData() {
        return data;
    }

}
