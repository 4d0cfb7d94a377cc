// Stand-in for the messaging client library's TdApi: only the classes, fields and constructors that the app uses.
package org.drinkless.tdlib;

public final class TdApi {
  public static class Chat extends Object {
    public static final int CONSTRUCTOR = -978362988;
    public long id;
    @Override public int getConstructor() { return CONSTRUCTOR; }

    public int unreadCount;

    public boolean isMarkedAsUnread;
  }
  public abstract static class ChatList extends Object {
  }
  public static class DownloadFile extends Function {
    public static final int CONSTRUCTOR = 1059402292;
    public int fileId;
    public int priority;
    public long offset;
    public long limit;
    public boolean synchronous;
    public DownloadFile(int fileId, int priority, long offset, long limit, boolean synchronous) {
      this.fileId = fileId;
      this.priority = priority;
      this.offset = offset;
      this.limit = limit;
      this.synchronous = synchronous;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class EmojiStatus extends Object {
    public static final int CONSTRUCTOR = -114249416;
    public long customEmojiId;
    public EmojiStatus(long customEmojiId) {
      this.customEmojiId = customEmojiId;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class Error extends Object {
    public static final int CONSTRUCTOR = -1679978726;
    public int code;
    public String message;
    public Error(int code, String message) {
      this.code = code;
      this.message = message;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class File extends Object {
    public static final int CONSTRUCTOR = 1263291956;
    public int id;
    public LocalFile local;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class FileType extends Object {
  }
  public static class FileTypeAnimation extends FileType {
    public static final int CONSTRUCTOR = -290816582;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class FileTypePhoto extends FileType {
    public static final int CONSTRUCTOR = -1718914651;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class FileTypeVideo extends FileType {
    public static final int CONSTRUCTOR = 1430816539;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class FormattedText extends Object {
    public static final int CONSTRUCTOR = 1071577419;
    public String text;
    public TextEntity[] entities;
    public FormattedText(String text, TextEntity[] entities) {
      this.text = text;
      this.entities = entities;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class Function extends Object {
  }
  public static class GetChat extends Function {
    public static final int CONSTRUCTOR = -1405038873;
    public long chatId;
    public GetChat(long chatId) {
      this.chatId = chatId;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class GetInternalLinkType extends Function {
    public static final int CONSTRUCTOR = -1964150556;
    public String link;
    public GetInternalLinkType(String link) {
      this.link = link;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class InputMessageContent extends Object {
  }
  public static class InputMessageText extends InputMessageContent {
    public static final int CONSTRUCTOR = -923300502;
    public FormattedText text;
    public boolean disableWebPagePreview;
    public boolean clearDraft;
    public InputMessageText(FormattedText text, boolean disableWebPagePreview, boolean clearDraft) {
      this.text = text;
      this.disableWebPagePreview = disableWebPagePreview;
      this.clearDraft = clearDraft;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class InternalLinkType extends Object {
  }
  public static class InternalLinkTypeUnknownDeepLink extends InternalLinkType {
    public static final int CONSTRUCTOR = 494366508;
    public String link;
    public InternalLinkTypeUnknownDeepLink(String link) {
      this.link = link;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class JsonObjectMember extends Object {
    public static final int CONSTRUCTOR = 364642496;
    public String key;
    public JsonValue value;
    public JsonObjectMember(String key, JsonValue value) {
      this.key = key;
      this.value = value;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class JsonValue extends Object {
  }
  public static class JsonValueNumber extends JsonValue {
    public static final int CONSTRUCTOR = 225472129;
    public double value;
    public JsonValueNumber(double value) {
      this.value = value;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class JsonValueObject extends JsonValue {
    public static final int CONSTRUCTOR = 860740153;
    public JsonObjectMember[] members;
    public JsonValueObject(JsonObjectMember[] members) {
      this.members = members;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class JsonValueString extends JsonValue {
    public static final int CONSTRUCTOR = 90096508;
    public String value;
    public JsonValueString(String value) {
      this.value = value;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class LocalFile extends Object {
    public static final int CONSTRUCTOR = -1562732153;
    public String path;
    public boolean isDownloadingActive;
    public boolean isDownloadingCompleted;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class Message extends Object {
    public static final int CONSTRUCTOR = 2030045667;
    public long id;
    public long chatId;
    public long replyToMessageId;
    public MessageContent content;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class MessageContent extends Object {
  }
  public static class MessageSendOptions extends Object {
    public static final int CONSTRUCTOR = 237783352;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class MessageText extends MessageContent {
    public static final int CONSTRUCTOR = 2038109240;
    public FormattedText text;
    public WebPage webPage;
    public MessageText(FormattedText text, WebPage webPage) {
      this.text = text;
      this.webPage = webPage;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class Object {
    public abstract int getConstructor();
  }
  public static class Ok extends Object {
    public static final int CONSTRUCTOR = -722616727;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class ReplyMarkup extends Object {
  }
  public static class SendMessage extends Function {
    public static final int CONSTRUCTOR = -1720064233;
    public long chatId;
    public long messageThreadId;
    public long replyToMessageId;
    public MessageSendOptions options;
    public ReplyMarkup replyMarkup;
    public InputMessageContent inputMessageContent;
    public SendMessage(long chatId, long messageThreadId, long replyToMessageId, MessageSendOptions options, ReplyMarkup replyMarkup, InputMessageContent inputMessageContent) {
      this.chatId = chatId;
      this.messageThreadId = messageThreadId;
      this.replyToMessageId = replyToMessageId;
      this.options = options;
      this.replyMarkup = replyMarkup;
      this.inputMessageContent = inputMessageContent;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class Session extends Object {
    public static final int CONSTRUCTOR = 536472648;
    public SessionType type;
    public int apiId;
    public String deviceModel;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class SessionType extends Object {
  }
  public static class SetEmojiStatus extends Function {
    public static final int CONSTRUCTOR = 754336915;
    public EmojiStatus emojiStatus;
    public int duration;
    public SetEmojiStatus(EmojiStatus emojiStatus, int duration) {
      this.emojiStatus = emojiStatus;
      this.duration = duration;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class Sticker extends Object {
    public static final int CONSTRUCTOR = 1079018849;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class TestNetwork extends Function {
    public static final int CONSTRUCTOR = 1196413274;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class TextEntity extends Object {
    public static final int CONSTRUCTOR = -1705700273;
    @Override public int getConstructor() { return CONSTRUCTOR; }

    public int offset;

    public int length;

    public TextEntityType type;

    public TextEntity() {
    }

    public TextEntity(int offset, int length, TextEntityType type) {
      this.offset = offset;
      this.length = length;
      this.type = type;
    }
  }
  public static class WebPage extends Object {
    public static final int CONSTRUCTOR = 1437168769;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class LanguagePackInfo extends Object {
    public static final int CONSTRUCTOR = 542199642;
    public String id;
    public boolean isOfficial;
    public boolean isBeta;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class LocalizationTargetInfo extends Object {
    public static final int CONSTRUCTOR = -2048670809;
    public LanguagePackInfo[] languagePacks;
    public LocalizationTargetInfo(LanguagePackInfo[] languagePacks) {
      this.languagePacks = languagePacks;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class MessageDice extends MessageContent {
    public static final int CONSTRUCTOR = 1115779641;
    public int successAnimationFrameNumber;
    public MessageDice(int successAnimationFrameNumber) {
      this.successAnimationFrameNumber = successAnimationFrameNumber;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public abstract static class TextEntityType extends Object {
  }

  public static class TextEntityTypeCode extends TextEntityType {
    public static final int CONSTRUCTOR = -974534326;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class WriteGeneratedFilePart extends Function {
    public static final int CONSTRUCTOR = 214474389;
    public long generationId;
    public long offset;
    public byte[] data;
    public WriteGeneratedFilePart(long generationId, long offset, byte[] data) {
      this.generationId = generationId;
      this.offset = offset;
      this.data = data;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
}
