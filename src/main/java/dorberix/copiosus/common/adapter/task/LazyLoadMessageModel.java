/*
 * Bundles a message with a listener so LazyMessageDecrypter can hand both to its background task;
 * the listener may be null, and onLastLoaded is then skipped.
 */
package dorberix.copiosus.common.adapter.task;

import dorberix.copiosus.common.adapter.ChatDetailAdapter;
import dorberix.copiosus.model.MessageModel;

public class LazyLoadMessageModel {

    private MessageModel model;
    private ChatDetailAdapter.IMessageLoadListener loadListener;

    public LazyLoadMessageModel(MessageModel model, ChatDetailAdapter.IMessageLoadListener loadListener) {
        this.loadListener = loadListener;
        this.model = model;
    }

    public MessageModel getModel() {
        return model;
    }

    public ChatDetailAdapter.IMessageLoadListener getLoadListener() {
        return loadListener;
    }
}
