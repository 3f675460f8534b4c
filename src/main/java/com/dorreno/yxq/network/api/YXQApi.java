/*
 * Declares the Retrofit endpoints of the app's backend; each method maps one HTTP verb and path to
 * a typed response bean. Every method except refreshToken returns an RxJava Observable, so nothing
 * is sent until a caller subscribes. refreshToken returns a Call that can be executed directly.
 * Paths have no leading slash, so they resolve against the base URL of the Retrofit instance that
 * creates this interface. A null @Query argument drops that key from the URL, and a List argument
 * becomes one repeated key per element.
 */
package com.dorreno.yxq.network.api;

import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.BaseResponseBean;
import com.dorreno.yxq.bean.BatchDeleteBody;
import com.dorreno.yxq.bean.CategoriesBean;
import com.dorreno.yxq.bean.CheckVersion2Bean;
import com.dorreno.yxq.bean.ContenEpisodesBean;
import com.dorreno.yxq.bean.ContentDetailBean;
import com.dorreno.yxq.bean.ContentPageBean;
import com.dorreno.yxq.bean.CreateOrderBodyBean;
import com.dorreno.yxq.bean.CustomServiceBean;
import com.dorreno.yxq.bean.DetailRecommendBean;
import com.dorreno.yxq.bean.EpisodeUnlockCheckBean;
import com.dorreno.yxq.bean.FavoriteCateforiesBean;
import com.dorreno.yxq.bean.FavoriteCreateBodyBean;
import com.dorreno.yxq.bean.FavoritePageBean;
import com.dorreno.yxq.bean.FilterAlsoWatchBean;
import com.dorreno.yxq.bean.FilterOptionsBean;
import com.dorreno.yxq.bean.GuessSearchBean;
import com.dorreno.yxq.bean.GuestLoginBean;
import com.dorreno.yxq.bean.GuestLoginBodyBean;
import com.dorreno.yxq.bean.HistoryPageBean;
import com.dorreno.yxq.bean.HomeContentBean;
import com.dorreno.yxq.bean.HomeRecommendBean;
import com.dorreno.yxq.bean.LaunchBean;
import com.dorreno.yxq.bean.LoginMemberInfoBean;
import com.dorreno.yxq.bean.MemberInfoBean;
import com.dorreno.yxq.bean.MemberVipBean;
import com.dorreno.yxq.bean.MemberVipOrderBean;
import com.dorreno.yxq.bean.MemberVipPackageBean;
import com.dorreno.yxq.bean.OrderBean;
import com.dorreno.yxq.bean.RankingCategoriesBean;
import com.dorreno.yxq.bean.RankingPageBean;
import com.dorreno.yxq.bean.RewardCompleteBodyBean;
import com.dorreno.yxq.bean.RewardTaskPrepareBean;
import com.dorreno.yxq.bean.RewardTaskPrepareBodyBean;
import com.dorreno.yxq.bean.SearchHomeBean;
import com.dorreno.yxq.bean.SearchHotBean;
import com.dorreno.yxq.bean.SearchHotRecommendBean;
import com.dorreno.yxq.bean.SearchPageBean;
import com.dorreno.yxq.bean.SearchSuggestionBean;
import com.dorreno.yxq.bean.SendSmsCodeBean;
import com.dorreno.yxq.bean.SendSmsCodeBodyBean;
import com.dorreno.yxq.bean.SmsLoginBean;
import com.dorreno.yxq.bean.SmsLoginBodyBean;
import com.dorreno.yxq.bean.SourchWitchBody;
import com.dorreno.yxq.bean.UnLockWpisodeBody;
import com.dorreno.yxq.bean.UpdateMobileBodyBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The backend's endpoints. Every reply is {code, msg, data}; paging is 1-based (pageNo, pageSize).
 */
public interface YXQApi {

    // auth, launch, version
    @POST("auth/guest-login")
    Observable<GuestLoginBean> guestLogin(@Body GuestLoginBodyBean body, @Query("include") List<String> include);

    /** Runs synchronously through IHttpClient2, without an Authorization header. */
    @POST("auth/refresh")
    Call<GuestLoginBean> refreshToken(@Query("refreshToken") String refreshToken);

    /**
     * include is sent as repeated include= keys, one per entry, and an empty list sends none. A
     * null appVersion, channel or similar string is simply left out of the query.
     */
    @GET("app/launch")
    Observable<LaunchBean> launch(@Query("platform") String platform, @Query("channel") String channel,
                                  @Query("clientType") String clientType, @Query("include") List<String> include,
                                  @Query("appVersion") String appVersion);

    /**
     * versionCode is a boxed Integer, so null leaves it out of the query. The int page parameters
     * elsewhere are always sent.
     */
    @GET("app/version")
    Observable<CheckVersion2Bean> versionDetection(@Query("platform") String platform, @Query("channel") String channel,
                                                   @Query("versionCode") Integer versionCode);

    /**
     * The SMS send and the SMS login are separate POSTs. Each body bean is serialized by the
     * converter of the Retrofit instance.
     */
    @POST("auth/sms/send")
    Observable<SendSmsCodeBean> SendSmsCode(@Body SendSmsCodeBodyBean body);

    @POST("auth/sms/login")
    Observable<SmsLoginBean> SmsLogin(@Body SmsLoginBodyBean body);

    /**
     * loginOut takes no arguments, so the server can identify the session only from what the HTTP
     * client attaches to the request.
     */
    @POST("auth/logout")
    Observable<BaseBean2> loginOut();

    // member, customer service
    @GET("member/me")
    Observable<LoginMemberInfoBean> getMemberUser();

    /**
     * member/me serves both verbs: the GET reads the profile as LoginMemberInfoBean, and the PUT
     * sends a MemberInfoBean as the whole body.
     */
    @PUT("member/me")
    Observable<BaseBean2> updateUserInfo(@Body MemberInfoBean body);

    @POST("member/me/mobile")
    Observable<BaseResponseBean> updateMobile(@Body UpdateMobileBodyBean body);

    @GET("app/customer-service")
    Observable<CustomServiceBean> getCustomerService();

    // VIP and orders
    @GET("member/vip")
    Observable<MemberVipBean> getMemberVipCurrent();

    @GET("vip/packages")
    Observable<MemberVipPackageBean> getMemberVipList();

    /**
     * vip/orders is shared: this POST creates an order from a CreateOrderBodyBean, while the GET
     * below pages through past orders.
     */
    @POST("vip/orders")
    Observable<OrderBean> getVipOrder(@Body CreateOrderBodyBean body);

    /**
     * pageNo and pageSize are primitive ints here and in the other page methods, so both keys are
     * always present in the query.
     */
    @GET("vip/orders")
    Observable<MemberVipOrderBean> memberVipOrderPage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // home
    @GET("home/categories")
    Observable<CategoriesBean> getHomeCategories();

    /**
     * A null category omits the key from the request.
     */
    @GET("home/content")
    Observable<HomeContentBean> getHomeContent(@Query("category") String category);

    /** A section's refreshApi with its paging query appended. */
    @GET
    Observable<HomeRecommendBean> getData(@Url String url);

    /**
     * With category null, only the two paging keys are sent.
     */
    @GET("contents")
    Observable<ContentPageBean> contentPage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                            @Query("category") String category);

    // search
    @GET("search/home")
    Observable<SearchHomeBean> searchHome();

    /**
     * Retrofit URL-encodes query values, so spaces and non-ASCII keywords are passed as typed.
     */
    @GET("search/suggest")
    Observable<SearchSuggestionBean> searchSuggest(@Query("keyword") String keyword);

    @GET("search/hot")
    Observable<SearchHotBean> searchHot();

    @GET("search/hot-recommend")
    Observable<SearchHotRecommendBean> searchHotRecommend();

    @GET("search/guess")
    Observable<GuessSearchBean> guessSearch();

    /**
     * Paging, like the other page methods, starts at pageNo 1; the keyword is encoded as in
     * searchSuggest.
     */
    @GET("search")
    Observable<SearchPageBean> searchPage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                          @Query("keyword") String keyword);

    // filter
    @GET("filter/options")
    Observable<FilterOptionsBean> filterOptions(@Query("include") List<String> include);

    /**
     * The two filterAlsoWatch overloads share a name and a response type but call different paths.
     * Java picks one by its arguments: six (pageNo, pageSize and four strings) go to
     * filter/contents, three go to filter/also-watch. Each null filter string is left out of the
     * query.
     */
    @GET("filter/contents")
    Observable<FilterAlsoWatchBean> filterAlsoWatch(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                    @Query("genre") String genre, @Query("category") String category,
                                                    @Query("year") String year, @Query("region") String region);

    /** What people who searched the keyword also watch. */
    @GET("filter/also-watch")
    Observable<FilterAlsoWatchBean> filterAlsoWatch(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                    @Query("keyword") String keyword);

    // ranking
    @GET("rankings/categories")
    Observable<RankingCategoriesBean> getRankingCategories();

    /**
     * Unlike the other page methods, code comes before the paging parameters, so callers must pass
     * arguments in this order.
     */
    @GET("rankings")
    Observable<RankingPageBean> rankingPage(@Query("code") String code, @Query("pageNo") int pageNo,
                                            @Query("pageSize") int pageSize);

    // detail, episodes, playback, unlock
    @GET("contents/{id}")
    Observable<ContentDetailBean> getContentDetail(@Path("id") int id);

    /**
     * The int is placed in the {id} path segment. sourceId is also an int, so it is always sent as
     * a query key.
     */
    @GET("contents/{id}/episodes")
    Observable<ContenEpisodesBean> contentEpisodes(@Path("id") int contentId, @Query("sourceId") int sourceId);

    @GET("contents/{id}/recommend")
    Observable<DetailRecommendBean> getHotRecommend(@Path("id") int id);

    @POST("episodes/unlock")
    Observable<BaseBean2> episodeUnlock(@Body UnLockWpisodeBody body);

    /**
     * Both IDs are boxed Integers; either may be null and is then omitted from the query.
     */
    @GET("episodes/unlock-status")
    Observable<EpisodeUnlockCheckBean> episodeUnlockCheck(@Query("contentId") Integer contentId,
                                                          @Query("episodeId") Integer episodeId);

    /**
     * playbackSourceSwitch and playbackSessionReport post the same SourchWitchBody type to
     * different paths; only the path distinguishes the two reports.
     */
    @POST("playback/source-switch")
    Observable<BaseBean2> playbackSourceSwitch(@Body SourchWitchBody body);

    @POST("playback/sessions")
    Observable<BaseBean2> playbackSessionReport(@Body SourchWitchBody body);

    /**
     * prepare returns its own RewardTaskPrepareBean, while complete below gets only the shared
     * BaseBean2 reply.
     */
    @POST("reward-tasks/prepare")
    Observable<RewardTaskPrepareBean> rewardTaskPrepare(@Body RewardTaskPrepareBodyBean body);

    @POST("reward-tasks/complete")
    Observable<BaseBean2> rewardTaskComplete(@Body RewardCompleteBodyBean body);

    // favourites and history
    @POST("favorites")
    Observable<BaseResponseBean> favoriteCreate(@Body FavoriteCreateBodyBean body);

    /**
     * Favourites and history each have a batch delete that takes a BatchDeleteBody, posted to its
     * own path.
     */
    @POST("favorites/batch-delete")
    Observable<BaseBean2> favoriteBatchDelete(@Body BatchDeleteBody body);

    @GET("favorites/categories")
    Observable<FavoriteCateforiesBean> favoriteCategories();

    @GET("favorites")
    Observable<FavoritePageBean> favoritePage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                              @Query("category") String category);

    /**
     * historyPage is overloaded. The two-argument form never sends a category key. The
     * three-argument form sends one unless category is null, so a null category gives the same
     * request as the two-argument form.
     */
    @GET("history")
    Observable<HistoryPageBean> historyPage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("history")
    Observable<HistoryPageBean> historyPage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                            @Query("category") String category);

    @POST("history/batch-delete")
    Observable<BaseBean2> historyBatchDelete(@Body BatchDeleteBody body);

    /**
     * Reuses GuessSearchBean, the same response type as search/guess.
     */
    @GET("history/guess-like")
    Observable<GuessSearchBean> guessLike();
}
