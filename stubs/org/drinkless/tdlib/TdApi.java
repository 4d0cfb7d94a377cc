// Stand-in for the messaging client library's TdApi: only the classes, fields and constructors that the app uses.
package org.drinkless.tdlib;

/**
 * Most classes here that take fields lack the no-argument constructor that TDLib gives every class
 * alongside its all-fields one.
 */
public final class TdApi {
  public static class AddChatMember extends Function {
    public static final int CONSTRUCTOR = -185849458;
    public long chatId;
    public long userId;
    public int forwardLimit;
    public AddChatMember(long chatId, long userId, int forwardLimit) {
      this.chatId = chatId;
      this.userId = userId;
      this.forwardLimit = forwardLimit;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class AddLocalMessage extends Function {
    public static final int CONSTRUCTOR = 458081018;
    public long chatId;
    public MessageSender senderId;
    public long replyToMessageId;
    public boolean disableNotification;
    public InputMessageContent inputMessageContent;
    public AddLocalMessage(long chatId, MessageSender senderId, long replyToMessageId, boolean disableNotification, InputMessageContent inputMessageContent) {
      this.chatId = chatId;
      this.senderId = senderId;
      this.replyToMessageId = replyToMessageId;
      this.disableNotification = disableNotification;
      this.inputMessageContent = inputMessageContent;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class AddLogMessage extends Function {
    public static final int CONSTRUCTOR = -1658295803;
    public int verbosityLevel;
    public String text;
    public AddLogMessage(int verbosityLevel, String text) {
      this.verbosityLevel = verbosityLevel;
      this.text = text;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class AddMessageReaction extends Function {
    public static final int CONSTRUCTOR = 959331236;
    public long chatId;
    public long messageId;
    public ReactionType reactionType;
    public boolean isBig;
    public boolean updateRecentReactions;
    public AddMessageReaction(long chatId, long messageId, ReactionType reactionType, boolean isBig, boolean updateRecentReactions) {
      this.chatId = chatId;
      this.messageId = messageId;
      this.reactionType = reactionType;
      this.isBig = isBig;
      this.updateRecentReactions = updateRecentReactions;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class Background extends Object {
    public static final int CONSTRUCTOR = -214583424;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class Backgrounds extends Object {
    public static final int CONSTRUCTOR = 724728704;
    public Background[] backgrounds;
    public Backgrounds(Background[] backgrounds) {
      this.backgrounds = backgrounds;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class BankCardInfo extends Object {
    public static final int CONSTRUCTOR = -843369681;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class Chat extends Object {
    public static final int CONSTRUCTOR = -978362988;
    public long id;
    @Override public int getConstructor() { return CONSTRUCTOR; }

    public int unreadCount;

    public boolean isMarkedAsUnread;

    public String title;

    public DraftMessage draftMessage;
  }
  public static class ChatEventUsernameChanged extends Object {
    public static final int CONSTRUCTOR = 2090875985;
    public String newUsername;
    public ChatEventUsernameChanged(String newUsername) {
      this.newUsername = newUsername;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class ChatList extends Object {
  }
  public static class ChatMember extends Object {
    public static final int CONSTRUCTOR = -1286537831;
    public MessageSender memberId;
    public ChatMemberStatus status;
    public ChatMember(MessageSender memberId, ChatMemberStatus status) {
      this.memberId = memberId;
      this.status = status;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class ChatType extends Object {
  }
  public static class ChatTypePrivate extends ChatType {
    public static final int CONSTRUCTOR = 1841066081;
    public long userId;
    public ChatTypePrivate(long userId) {
      this.userId = userId;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class ChatTypeSupergroup extends ChatType {
    public static final int CONSTRUCTOR = -819853709;
    public long supergroupId;
    public boolean isChannel;
    public ChatTypeSupergroup(long supergroupId, boolean isChannel) {
      this.supergroupId = supergroupId;
      this.isChannel = isChannel;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class Contact extends Object {
    public static final int CONSTRUCTOR = -2082480220;
    public String phoneNumber;
    public String firstName;
    public String lastName;
    public Contact(String phoneNumber, String firstName, String lastName) {
      this.phoneNumber = phoneNumber;
      this.firstName = firstName;
      this.lastName = lastName;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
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

    public Error() {
    }
  }
  public static class File extends Object {
    public static final int CONSTRUCTOR = 1263291956;
    public int id;
    public LocalFile local;
    @Override public int getConstructor() { return CONSTRUCTOR; }

    public long expectedSize;

    public File() {
    }

    /**
     * This three-argument constructor exists only in this stub; TDLib's File takes every field,
     * including size and remote, which this stub lacks.
     */
    public File(int id, long expectedSize, LocalFile local) {
      this.id = id;
      this.expectedSize = expectedSize;
      this.local = local;
    }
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
  public static class GetInstalledStickerSets extends Function {
    public static final int CONSTRUCTOR = -853466533;
    public StickerType stickerType;
    public GetInstalledStickerSets(StickerType stickerType) {
      this.stickerType = stickerType;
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
  public static class GetLanguagePackInfo extends Function {
    public static final int CONSTRUCTOR = -720701147;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class GetRecentStickers extends Function {
    public static final int CONSTRUCTOR = -162704752;
    public boolean isAttached;
    public GetRecentStickers(boolean isAttached) {
      this.isAttached = isAttached;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class HttpUrl extends Object {
    public static final int CONSTRUCTOR = 774674296;
    public String url;
    public HttpUrl(String url) {
      this.url = url;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class ImportedContacts extends Object {
    public static final int CONSTRUCTOR = 2109583738;
    public long[] userIds;
    public int[] importerCount;
    public ImportedContacts(long[] userIds, int[] importerCount) {
      this.userIds = userIds;
      this.importerCount = importerCount;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class InputFile extends Object {
  }
  public static class InputFileId extends InputFile {
    public static final int CONSTRUCTOR = 473163372;
    public int id;
    public InputFileId(int id) {
      this.id = id;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class InputMessageContent extends Object {
  }
  public static class InputMessageSticker extends InputMessageContent {
    public static final int CONSTRUCTOR = 1754628866;
    public InputFile sticker;
    public InputMessageSticker(InputFile sticker) {
      this.sticker = sticker;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class InputMessageText extends InputMessageContent {
    public static final int CONSTRUCTOR = 247050392;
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
  public static class LanguagePackInfo extends Object {
    public static final int CONSTRUCTOR = -268280713;
    public String id;
    public boolean isOfficial;
    public boolean isBeta;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class LanguagePackString extends Object {
    public static final int CONSTRUCTOR = 943304805;
    public String key;
    public LanguagePackStringValue value;
    public LanguagePackString(String key, LanguagePackStringValue value) {
      this.key = key;
      this.value = value;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class LanguagePackStringValue extends Object {
  }
  public static class LanguagePackStringValueDeleted extends LanguagePackStringValue {
    public static final int CONSTRUCTOR = -2018329934;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class LanguagePackStringValueOrdinary extends LanguagePackStringValue {
    public static final int CONSTRUCTOR = 750140805;
    public String value;
    public LanguagePackStringValueOrdinary(String value) {
      this.value = value;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class LanguagePackStrings extends Object {
    public static final int CONSTRUCTOR = 653157228;
    public LanguagePackString[] strings;
    public LanguagePackStrings(LanguagePackString[] strings) {
      this.strings = strings;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class LocalFile extends Object {
    public static final int CONSTRUCTOR = -1562732153;
    public String path;
    public boolean isDownloadingActive;
    public boolean isDownloadingCompleted;
    @Override public int getConstructor() { return CONSTRUCTOR; }

    public long downloadedSize;

    public LocalFile() {
    }

    /**
     * This two-argument constructor exists only in this stub; TDLib's LocalFile constructor takes
     * all its fields, so here the download flags stay false.
     */
    public LocalFile(String path, long downloadedSize) {
      this.path = path;
      this.downloadedSize = downloadedSize;
    }
  }
  public static class LocalizationTargetInfo extends Object {
    public static final int CONSTRUCTOR = -2048670809;
    public LanguagePackInfo[] languagePacks;
    public LocalizationTargetInfo(LanguagePackInfo[] languagePacks) {
      this.languagePacks = languagePacks;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class Message extends Object {
    public static final int CONSTRUCTOR = 991863559;
    public long id;
    public long chatId;
    public long replyToMessageId;
    public MessageContent content;
    public boolean isChannelPost;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class MessageContent extends Object {
  }
  public static class MessageDice extends MessageContent {
    public static final int CONSTRUCTOR = 1115779641;
    public int successAnimationFrameNumber;
    public MessageDice(int successAnimationFrameNumber) {
      this.successAnimationFrameNumber = successAnimationFrameNumber;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class MessageSendOptions extends Object {
    public static final int CONSTRUCTOR = 237783352;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class MessageSender extends Object {
  }
  public static class MessageSenderUser extends MessageSender {
    public static final int CONSTRUCTOR = -1014147755;
    public long userId;
    public MessageSenderUser(long userId) {
      this.userId = userId;
    }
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
  /**
   * Without TDLib's native toString, objects here print as class name and hash code rather than
   * their fields.
   */
  public abstract static class Object {
    public abstract int getConstructor();
  }
  public static class Ok extends Object {
    public static final int CONSTRUCTOR = -722616727;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class ProfilePhoto extends Object {
    public static final int CONSTRUCTOR = 648712043;
    public File small;
    public File big;
    public ProfilePhoto(File small, File big) {
      this.small = small;
      this.big = big;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class Proxy extends Object {
    public static final int CONSTRUCTOR = -1296832838;
    public String server;
    public int port;
    public ProxyType type;
    public Proxy(String server, int port, ProxyType type) {
      this.server = server;
      this.port = port;
      this.type = type;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class ProxyType extends Object {
  }
  public static class ProxyTypeHttp extends ProxyType {
    public static final int CONSTRUCTOR = 1348426796;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class ProxyTypeMtproto extends ProxyType {
    public static final int CONSTRUCTOR = -72862415;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class ProxyTypeSocks5 extends ProxyType {
    public static final int CONSTRUCTOR = -351752773;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class ReactionType extends Object {
  }
  public static class ReactionTypeEmoji extends ReactionType {
    public static final int CONSTRUCTOR = 1162417413;
    public String emoji;
    public ReactionTypeEmoji(String emoji) {
      this.emoji = emoji;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class RemoveMessageReaction extends Function {
    public static final int CONSTRUCTOR = 901216145;
    public long chatId;
    public long messageId;
    public ReactionType reactionType;
    public RemoveMessageReaction(long chatId, long messageId, ReactionType reactionType) {
      this.chatId = chatId;
      this.messageId = messageId;
      this.reactionType = reactionType;
    }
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
  public static class SetSupergroupUsername extends Function {
    public static final int CONSTRUCTOR = -1487933683;
    public long supergroupId;
    public String username;
    public SetSupergroupUsername(long supergroupId, String username) {
      this.supergroupId = supergroupId;
      this.username = username;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class Sticker extends Object {
    public static final int CONSTRUCTOR = 1079018849;
    public StickerFullType fullType;
    public File sticker;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class StickerFullType extends Object {
  }
  public static class StickerSet extends Object {
    public static final int CONSTRUCTOR = -1160511599;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class StickerSetInfo extends Object {
    public static final int CONSTRUCTOR = 1367269387;
    public long id;
    public StickerType stickerType;
    public int size;
    public Sticker[] covers;
    public StickerSetInfo(long id, StickerType stickerType, int size, Sticker[] covers) {
      this.id = id;
      this.stickerType = stickerType;
      this.size = size;
      this.covers = covers;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class StickerSets extends Object {
    public static final int CONSTRUCTOR = -1883828812;
    public StickerSetInfo[] sets;
    public StickerSets(StickerSetInfo[] sets) {
      this.sets = sets;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public abstract static class StickerType extends Object {
  }
  public static class StickerTypeRegular extends StickerType {
    public static final int CONSTRUCTOR = 319631618;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class Stickers extends Object {
    public static final int CONSTRUCTOR = 1974859260;
    public Sticker[] stickers;
    public Stickers(Sticker[] stickers) {
      this.stickers = stickers;
    }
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

    /**
     * This constructor exists only in this stub and leaves type null; TDLib's TextEntity is built
     * with no arguments or with offset, length and type.
     */
    public TextEntity(int offset, int length) {
      this.offset = offset;
      this.length = length;
    }
  }
  public abstract static class TextEntityType extends Object {
  }

  public static class TextEntityTypeCode extends TextEntityType {
    public static final int CONSTRUCTOR = -974534326;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class User extends Object {
    public static final int CONSTRUCTOR = 765557111;
    public long id;
    public String firstName;
    public String lastName;
    public UserStatus status;
    /**
     * Unlike TDLib's User, whose constructor takes every field, this one omits usernames, so it
     * stays null until set.
     */
    public User(long id, String firstName, String lastName, UserStatus status) {
      this.id = id;
      this.firstName = firstName;
      this.lastName = lastName;
      this.status = status;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }

    public Usernames usernames;
  }
  public abstract static class UserStatus extends Object {
  }
  public static class UserStatusOffline extends UserStatus {
    public static final int CONSTRUCTOR = 345241540;
    public int wasOnline;
    public UserStatusOffline(int wasOnline) {
      this.wasOnline = wasOnline;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class UserStatusOnline extends UserStatus {
    public static final int CONSTRUCTOR = 475323742;
    public int expires;
    public UserStatusOnline(int expires) {
      this.expires = expires;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
  public static class WebPage extends Object {
    public static final int CONSTRUCTOR = 1437168769;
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

  public static class ChatAdministratorRights extends Object {
    public static final int CONSTRUCTOR = 696998880;
    public boolean isAnonymous;
    public ChatAdministratorRights(boolean isAnonymous) {
      this.isAnonymous = isAnonymous;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public abstract static class ChatMemberStatus extends Object {
  }

  public static class ChatMemberStatusAdministrator extends ChatMemberStatus {
    public static final int CONSTRUCTOR = -70024163;
    public String customTitle;
    public boolean canBeEdited;
    public ChatAdministratorRights rights;
    public ChatMemberStatusAdministrator(String customTitle, boolean canBeEdited, ChatAdministratorRights rights) {
      this.customTitle = customTitle;
      this.canBeEdited = canBeEdited;
      this.rights = rights;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class ChatMemberStatusCreator extends ChatMemberStatus {
    public static final int CONSTRUCTOR = -160019714;
    public String customTitle;
    public boolean isAnonymous;
    public boolean isMember;
    public ChatMemberStatusCreator(String customTitle, boolean isAnonymous, boolean isMember) {
      this.customTitle = customTitle;
      this.isAnonymous = isAnonymous;
      this.isMember = isMember;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class ChatMemberStatusMember extends ChatMemberStatus {
    public static final int CONSTRUCTOR = 1774678316;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class DateRange extends Object {
    public static final int CONSTRUCTOR = -1387524607;
    public int startDate;
    public int endDate;
    public DateRange(int startDate, int endDate) {
      this.startDate = startDate;
      this.endDate = endDate;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class Document extends Object {
    public static final int CONSTRUCTOR = 555739168;
    public File document;
    public Document(File document) {
      this.document = document;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class DraftMessage extends Object {
    public static final int CONSTRUCTOR = 869564229;
    public long replyToMessageId;
    public int date;
    public InputMessageContent inputMessageText;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class FinishFileGeneration extends Function {
    public static final int CONSTRUCTOR = -547727691;
    public long generationId;
    public Error error;
    public FinishFileGeneration(long generationId, Error error) {
      this.generationId = generationId;
      this.error = error;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class GetChatMessageByDate extends Function {
    public static final int CONSTRUCTOR = -439642609;
    public long chatId;
    public int date;
    public GetChatMessageByDate(long chatId, int date) {
      this.chatId = chatId;
      this.date = date;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class GetWebPagePreview extends Function {
    public static final int CONSTRUCTOR = -474561327;
    public FormattedText text;
    public GetWebPagePreview(FormattedText text) {
      this.text = text;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class SavedAnimation extends Object {
    public static final int CONSTRUCTOR = -2098840337;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class SetChatDraftMessage extends Function {
    public static final int CONSTRUCTOR = -1710828828;
    public long chatId;
    public DraftMessage draftMessage;
    public SetChatDraftMessage(long chatId, DraftMessage draftMessage) {
      this.chatId = chatId;
      this.draftMessage = draftMessage;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class SetChatMemberStatus extends Function {
    public static final int CONSTRUCTOR = 626421532;
    public long chatId;
    public MessageSender memberId;
    public ChatMemberStatus status;
    public SetChatMemberStatus(long chatId, MessageSender memberId, ChatMemberStatus status) {
      this.chatId = chatId;
      this.memberId = memberId;
      this.status = status;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class SponsoredMessage extends Object {
    public static final int CONSTRUCTOR = -514336714;
    public long messageId;
    public long sponsorChatId;
    public MessageContent content;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class SponsoredMessages extends Object {
    public static final int CONSTRUCTOR = -537674389;
    public SponsoredMessage[] messages;
    public int messagesBetween;
    public SponsoredMessages(SponsoredMessage[] messages, int messagesBetween) {
      this.messages = messages;
      this.messagesBetween = messagesBetween;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class SupergroupFullInfo extends Object {
    public static final int CONSTRUCTOR = -1933562027;
    public long linkedChatId;
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class UpgradeBasicGroupChatToSupergroupChat extends Function {
    public static final int CONSTRUCTOR = 1722793146;
    public long chatId;
    public UpgradeBasicGroupChatToSupergroupChat(long chatId) {
      this.chatId = chatId;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }

  public static class Usernames extends Object {
    public static final int CONSTRUCTOR = 1466365745;
    public String[] activeUsernames;
    public Usernames(String[] activeUsernames) {
      this.activeUsernames = activeUsernames;
    }
    @Override public int getConstructor() { return CONSTRUCTOR; }
  }
}
