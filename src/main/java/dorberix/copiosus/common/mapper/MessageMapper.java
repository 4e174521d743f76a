/*
 * Converts a database Message row and a sender contact type into a MessageModel, parsing the
 * stored meta-information JSON into a MetaInformationModel with the supplied Gson.
 */
package dorberix.copiosus.common.mapper;

import com.google.gson.Gson;

import dorberix.copiosus.backend.database.Message;
import dorberix.copiosus.common.adapter.ContactType;
import dorberix.copiosus.model.MessageModel;
import dorberix.copiosus.model.MetaInformationModel;

public class MessageMapper {
    public static MessageModel map(Message message, ContactType sender, Gson gson) {
        // A row without meta-information gives a null model and Gson is not called; the ninth
        // argument is true for every value type except FILE.
        return new MessageModel(message.getMessageId(),
                message.getMessage(),
                message.getType(),
                message.getDirection(),
                message.getTimestampStored(),
                message.getState(),
                message.getValueType(),
                message.getMetaInformation() == null ? null : gson.fromJson(message.getMetaInformation(), MetaInformationModel.class),
                message.getValueType() != Message.ValueType.FILE,
                sender);
    }
}
