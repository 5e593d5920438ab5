/*
 * Declares the chat endpoints as Retrofit calls relative to the provider's base URL, each
 * returning an RxJava Single of CommonResponse around its payload type. Every request passes
 * SigningInterceptor: @Query values and the top-level keys of JSON @Body objects are signed.
 * Multipart Text and file parts are not signed, and neither are keys containing "[". Several
 * methods share a path and differ only in which query keys they send.
 */
package ru.zenmerex.sianie.network.service;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.AllChats;
import ru.zenmerex.sianie.beans.EditMessage;
import ru.zenmerex.sianie.beans.FavouriteMessage;
import ru.zenmerex.sianie.beans.GardenChat;
import ru.zenmerex.sianie.beans.Message;
import ru.zenmerex.sianie.beans.NewChat;
import ru.zenmerex.sianie.beans.UserStatus;
import ru.zenmerex.sianie.beans.body.MessageBody;
import ru.zenmerex.sianie.beans.body.ReadedMessagesBody;
import ru.zenmerex.sianie.beans.body.ReplyMessageBody;
import ru.zenmerex.sianie.network.CommonResponse;

public interface ChatService {

    @POST("chats")
    Single<CommonResponse<AllChats>> getChats();

    @POST("chats")
    Single<CommonResponse<AllChats>> getChatsFromGroup(@Query(value = "GroupID") String gardenID);

    @GET("chats/new")
    Single<CommonResponse<ArrayList<NewChat>>> getNewChat();

    @GET("chats/hidden")
    Single<CommonResponse<List<NewChat>>> getHiddenChats();

    @GET("chats/admin")
    Single<CommonResponse<AllChats>> getChatWithAdmin();

    @POST("gardens/current")
    Single<CommonResponse<GardenChat>> getGardenChats();

    @POST("chats/get")
    Single<CommonResponse<AdminChat>> getChatById(@Query(value = "ChatID") String chatID);

    /**
     * Differs from getMessagesBeforeChat only in sending LastMessageID rather than FirstMessageID;
     * a null ID leaves the key out of the URL.
     */
    @POST("chats/messages")
    Single<CommonResponse<ArrayList<Message>>> getMessagesChat(
            @Query(value = "ChatID") String chatID,
            @Query(value = "LastMessageID") String messageID);

    @POST("chats/messages")
    Single<CommonResponse<ArrayList<Message>>> getMessagesBeforeChat(
            @Query(value = "ChatID") String chatID,
            @Query(value = "FirstMessageID") String messageID);

    @POST("chats/messages/message")
    Single<CommonResponse<ArrayList<Message>>> getOriginMessage(@Query(value = "MessageID") String messageID);

    @POST("chats/regions")
    Single<CommonResponse<Boolean>> selectMessageRegion(@Query(value = "ChatID") String chatID,
                                                        @Query(value = "AllRegions") String allRegions);

    @POST("users/status")
    Single<CommonResponse<UserStatus>> getUserStatus(@Query(value = "UserID") String userID);

    @GET("chats/messages/readall")
    Single<CommonResponse<ArrayList<Void>>> readAll();

    /**
     * Gson writes the body as JSON, and SigningInterceptor signs its top-level keys, skipping any
     * that contain '['.
     */
    @POST("chats/messages/read")
    Single<CommonResponse<ArrayList<Void>>> readMessage(
            @Body
                    ReadedMessagesBody readedMessagesBody);

    @POST("chats/messages/readchat")
    Single<CommonResponse<ArrayList<Void>>> readMessagesChat(
            @Query(value = "ChatID")
                    String chatID);

    /**
     * Shares its path with searchChats, which sends the same keys minus ChatID.
     */
    @POST("chats/messages/search")
    Single<CommonResponse<ArrayList<Message>>> searchMessages(
            @Query(value = "ChatID")
                    String chatID,
            @Query(value = "SearchStr")
                    String searchStr,
            @Query(value = "LastMessageID")
                    String messageID);

    @POST("chats/messages/search")
    Single<CommonResponse<ArrayList<Message>>> searchChats(
            @Query(value = "SearchStr")
                    String searchStr,
            @Query(value = "LastMessageID")
                    String messageID);

    /**
     * Text travels as a multipart part and is not signed; only ChatID, ReplyMessageID and LinkList
     * in the query go into Sign.
     */
    @Multipart
    @POST("chats/messages/send")
    Single<CommonResponse<Message>> sendMessageReplyWithFiles(
            @Query(value = "ChatID")
                    String adminChatID,
            @Query(value = "ReplyMessageID")
                    String replyMessageID,
            @Part(value = "Text")
                    RequestBody messageText,
            @Part
                    ArrayList<MultipartBody.Part> images,
            @Query(value = "LinkList")
                    String linkList);

    /**
     * Same send path without files: the reply body is JSON, so its top-level fields are signed
     * together with ChatID and LinkList.
     */
    @POST("chats/messages/send")
    Single<CommonResponse<Message>> sendMessageReplyChat(
            @Query(value = "ChatID")
                    String adminChatID,
            @Body
                    ReplyMessageBody replyMessageBody,
            @Query(value = "LinkList")
                    String linkList);

    /**
     * Multipart like sendMessageReplyWithFiles but without ReplyMessageID, so Sign covers only
     * ChatID and LinkList.
     */
    @Multipart
    @POST("chats/messages/send")
    Single<CommonResponse<Message>> sendMessageWithFilesChat(
            @Query(value = "ChatID")
                    String adminChatID,
            @Part(value = "Text")
                    RequestBody messageText,
            @Part
                    ArrayList<MultipartBody.Part> images,
            @Query(value = "LinkList")
                    String linkList);

    @POST("chats/messages/send")
    Single<CommonResponse<Message>> sendMessageTextOnlyChat(
            @Query(value = "ChatID")
                    String adminChatID,
            @Body
                    MessageBody messageBody,
            @Query(value = "LinkList")
                    String linkList);

    @POST("chats/messages/delete")
    Single<CommonResponse<Void>> deleteMessage(@Query(value = "MessageID") String messageID,
                                               @Query(value = "Type") String type);

    /**
     * Unlike the send methods, the text goes in the query here, so it is part of both the URL and
     * the signature.
     */
    @POST("chats/messages/edit")
    Single<CommonResponse<EditMessage>> editMessage(@Query(value = "MessageID") String messageID,
                                                    @Query(value = "Text") String text,
                                                    @Query(value = "LinkList") String linkList);

    @POST("chats/messages/favorite")
    Single<CommonResponse<ArrayList<FavouriteMessage>>> getFavourites(@Query(value = "LastFavoriteMessageID") String messageID);

    @POST("chats/messages/favorite/search")
    Single<CommonResponse<ArrayList<FavouriteMessage>>> searchFav(@Query(value = "SearchStr") String searchStr,
                                                                  @Query(value = "FavoriteMessageID") String messageID);

    /**
     * Text is a query value here, so it is signed even though the image parts are not.
     */
    @Multipart
    @POST("chats/messages/favorite/send")
    Single<CommonResponse<FavouriteMessage>> sendWithFilesFav(@Query(value = "Text") String text,
                                                              @Part ArrayList<MultipartBody.Part> images);

    @POST("chats/messages/favorite/send")
    Single<CommonResponse<FavouriteMessage>> sendFav(@Query(value = "Text") String text);

    /**
     * Retrofit repeats the "FavoriteMessageID[]" key once per list element, and SigningInterceptor
     * skips that key, so none of the IDs take part in Sign.
     */
    @POST("chats/messages/favorite/delete")
    Single<CommonResponse<ArrayList<Void>>> deleteFav(@Query(value = "FavoriteMessageID[]") ArrayList<String> messageId);

    /**
     * Uses the same list encoding as deleteFav: one MessageID[] pair per element, none of them
     * signed.
     */
    @POST("chats/messages/favorite/add")
    Single<CommonResponse<ArrayList<Void>>> postFav(@Query(value = "MessageID[]") ArrayList<String> messageId);

    @POST("reports/user")
    Single<CommonResponse<ArrayList<Void>>> blockUserOnDevice(@Query(value = "ReportUserID") String userId);

    @POST("reports/message")
    Single<CommonResponse<ArrayList<Void>>> complainMessage(@Query(value = "ReportUserID") String userId,
                                                            @Query(value = "ReportMessageID") String messageID);

    @POST("chats/new/hide")
    Single<CommonResponse<ArrayList<Void>>> hideNewChat(@Query(value = "ChatID") String chatId);

    @POST("users/ban")
    Single<CommonResponse<ArrayList<Void>>> banUser(@Query(value = "UserID") String userId,
                                                    @Query(value = "Status") String status);

    /**
     * Shares its path with deleteLike; the two differ only in HTTP method.
     */
    @POST("chats/like")
    Single<CommonResponse<Void>> addLike(@Query(value = "MessageID") String messageID);

    @DELETE("chats/like")
    Single<CommonResponse<Void>> deleteLike(@Query(value = "MessageID") String messageID);

    /**
     * The parameter named messageID is sent under the ChatID key, as it is in subscribeNewChat.
     */
    @POST("chats/unsubscribe")
    Single<CommonResponse<ArrayList<Void>>> unsubscribeChat(@Query(value = "ChatID") String messageID);

    @POST("chats/subscribe")
    Single<CommonResponse<ArrayList<Void>>> subscribeNewChat(@Query(value = "ChatID") String messageID);

    /**
     * Uses a raw CommonResponse, so Data has no declared type and Gson fills it with its generic
     * structures.
     */
    @POST("recommendation")
    Single<CommonResponse> addToRecommendation(@Query(value = "MessageID") String messageID);


}
