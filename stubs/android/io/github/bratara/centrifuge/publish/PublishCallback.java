// Stand-in for io.github.bratara.centrifuge.publish.PublishCallback (not served here): a publish's
// outcome, the server's reply or a failure to send.
package io.github.bratara.centrifuge.publish;

import io.github.bratara.centrifuge.common.Error;

public interface PublishCallback {

    void onReplyError(Error error);

    void onReplySuccess(PublishResult result);

    void onSendFail(Throwable error);

    class PublishResult {
    }

}
