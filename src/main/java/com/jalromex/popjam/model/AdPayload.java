/*
 * AdPayload holds an ad post's tracking identifiers (placement, line item, creative) and the
 * action taken when the ad is clicked, and it fires fire-and-forget HTTP GET tracking calls. The
 * constructor resolves the action data from a JSON object according to a numeric action type, and
 * for post actions it starts an asynchronous fetch of that post. Once the three ids are set,
 * setUpCustomUrls calls getCustomEventURL once for each event code from 0 to 12 and stores the
 * resulting tracking URL in a field. registerCustomEvent later maps the same code back to that
 * field and sends it. registerActualClick builds and sends a separate click URL, and doClick
 * dispatches on the action type.
 */
package com.jalromex.popjam.model;

import android.content.Context;
import android.net.Uri;

import sanetwork.SANetwork;
import sanetwork.SANetworkInterface;

import com.google.common.util.concurrent.Futures;
import com.google.gson.JsonObject;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.GetFeedItemResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.enums.Environments;
import com.jalromex.popjam.server.new_structure.models.ads.AdHelper;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.thrift.CrashLoggingCallback;
import com.jalromex.popjam.ui.rich_content.StandardWebViewActivity;

import util.Optional;

import config.AppConfig;

import randomutil.RandomUtil;

import java.io.Serializable;

import org.json.JSONObject;

import urlutil.UrlUtil;

import tv.superawesome.sdk.publisher.SAVersion;

public class AdPayload implements Serializable {

	/**
	 * These ids stay at -1 until the setters are called, and any tracking URL built before then
	 * embeds -1.
	 */
	private int mLineItemId = -1;
	private int mCreativeId = -1;
	private int mPlacementId = -1;
	private String mBundleId;

	/**
	 * Becomes true only when the constructor body finishes without throwing.
	 */
	private boolean setupSuccessfully;

	/**
	 * Every event URL starts out empty, and sendGetRequest ignores empty URLs, so events are
	 * silently dropped until setUpCustomUrls has run.
	 */
	private String mCustomEventUrlView = "";
	private String mCustomEventUrlHeart = "";
	private String mCustomEventUrlAvatar = "";
	private String mCustomEventUrlComment = "";
	private String mCustomEventUrlUnheart = "";
	private String mCustomEventUrlCanvas = "";
	private String mCustomEventUrlActionButton = "";
	private String mCustomEventUrlFollow = "";
	private String mCustomEventUrlUnfollow = "";
	private String mCustomEventUrlStorySwipe = "";
	private String mCustomEventUrlImpression = "";
	private String mCustomEventUrlImpressionViewability = "";
	private String mCustomEventUrlImpressionViewability50Percent = "";

	private int mActionType;
	private String mActionData = "";

	private FeedPost mActionFeedPost = null;

	/**
	 * Action codes: 1 takes data.feedItemId and starts the post fetch, 2 takes data.userId, 3
	 * takes the rich-content URL of feedPost, and 4 takes data.google; for any other code the data
	 * stays empty but setup still succeeds. A missing JSON key makes Gson's get return null and
	 * the chained getAsString throw, as does a null feedPost for code 3; the empty catch then
	 * leaves the action type at 0, the data empty and setupSuccessfully false.
	 */
	public AdPayload(int actionType, JsonObject data, FeedPost feedPost) {
		String mActionData = "";
		this.setupSuccessfully = false;

		try {

			// 1 = post, 2 = user, 3 = rich content, 4 = outbound link
			if (actionType == 2) {
				mActionData = data.get("userId").getAsString();
			} else if (actionType == 1) {
				mActionData = data.get("feedItemId").getAsString();
				// The fetch is asynchronous, so mActionFeedPost stays null until it succeeds. With
				// directExecutor, the callback runs on whichever thread completes the future.
				getFeedPost(mActionData);
			} else if (actionType == 3) {
				if (feedPost.isRichContent()) {
					mActionData = feedPost.getRichContent().get().getContentUrl();
					mActionFeedPost = feedPost;
				} else {
					mActionData = "";
				}
			} else if (actionType == 4) {
				mActionData = data.get("google").getAsString();
			}
			setActionType(actionType);
			setActionData(mActionData);
			this.setupSuccessfully = true;

		} catch (Exception e) {
		}
	}

	private void getFeedPost(String feedItemId) {
		Futures.addCallback(JCApp.getApiClient().getFeedItem(new FeedItemId(feedItemId)), new CrashLoggingCallback<GetFeedItemResponse>() {
			@Override public void onSuccess(GetFeedItemResponse result) {
				FeedPost post = new FeedPost(result);
				setActionFeedPost(post);
			}
		}, com.google.common.util.concurrent.MoreExecutors.directExecutor());
	}

	private void openOutboundLinkDialogue(Context context) {
	}

	private void openInWebview(Context context, String url) {

		String encodedUrl = UrlUtil.encode(url);

		// The feed item id is passed only when a post is held and it carries an id; otherwise null
		// is passed.
		StandardWebViewActivity.Companion.launch(context, encodedUrl, null, mActionFeedPost != null ? mActionFeedPost.getFeedItemId().map(FeedItemId::getValue).orElse(null) : null, false);
	}

	/**
	 * The response callback is empty, so the outcome of the request (status or failure) is never
	 * observed.
	 */
	private void sendGetRequest(String url) {
		if (!urlOk(url)) {
			return;
		}

		// build the request object and send it; the response is ignored
		final SANetwork webRequest = new SANetwork();

		webRequest.sendGET(url, new JSONObject(), new JSONObject(), new SANetworkInterface() {
			@Override
			public void saDidGetResponse(int responseCode, String result, boolean success) {
			}
		});
	}

	/**
	 * Both null and the empty string are rejected.
	 */
	private boolean urlOk(String url) {
		return url != null && !url.equals("");
	}

	public void doClick(Context context) {

		// clicked a post id
		if (mActionType == 1) {
			getActionFeedPost();
		}
		// clicked a rich content url
		else if (mActionType == 3) {
			if (mActionFeedPost != null) {
				Optional<FeedItemId> feedItemIdHolder = mActionFeedPost.getFeedItemId();
				if (feedItemIdHolder.isPresent()) {
					Eventing.INSTANCE
							.richContentLaunched(feedItemIdHolder.get().getValue(), mActionFeedPost.getPostingUserId().getValue(),
									mActionFeedPost.getRichContentId());
				}
			}
			openInWebview(context, mActionData);
		}
		// clicked an outbound link
		else if (mActionType == 4) {
			openOutboundLinkDialogue(context);
		}

	}

	public void registerActualClick(Context context) {

		int type = 0;
		// Any environment other than Production uses the staging click endpoint.
		String serverUrl = (AppConfig.environment != Environments.Production) ?
			"https://ads.staging.superawesome.tv/v2/click" : "https://ads.superawesome.tv/v2/click";

		String sdkVersion = SAVersion.getSDKVersion(null);
		// A new random value is drawn on each call and sent as the rnd parameter.
		String rnd = String.valueOf(RandomUtil.random(100000, 150000));

		// The query carries the three ad ids, the app's package name as bundle, and ct set to 0;
		// ids that were never set are sent as -1.
		String callUrl = serverUrl + "?" +
			"placement=" + mPlacementId + "&" +
			"line_item=" + mLineItemId + "&" +
			"creative=" + mCreativeId + "&" +
			"bundle=" + context.getPackageName() + "&" +
			"ct=" + type + "&" +
			"rnd=" + rnd + "&" +
			"sdkVersion=" + sdkVersion;

		sendGetRequest(callUrl);
	}

	public void registerClick() {
		registerCustomEvent(5);
	}

	// sends the tracking url stored for the given event type
	public void registerCustomEvent(int event_type) {
		String urlToVisit = "";
		// Codes 0 to 12 each select one stored URL. Any other code leaves the string empty, so
		// sendGetRequest returns without sending; for example, registerClick passes 5, which
		// selects the action-button URL.
		switch (event_type) {
			case 0:
				urlToVisit = mCustomEventUrlHeart;
				break;
			case 1:
				urlToVisit = mCustomEventUrlComment;
				break;
			case 2:
				urlToVisit = mCustomEventUrlAvatar;
				break;
			case 3:
				urlToVisit = mCustomEventUrlUnheart;
				break;
			case 4:
				urlToVisit = mCustomEventUrlCanvas;
				break;
			case 5:
				urlToVisit = mCustomEventUrlActionButton;
				break;
			case 6:
				urlToVisit = mCustomEventUrlView;
				break;
			case 7:
				urlToVisit = mCustomEventUrlFollow;
				break;
			case 8:
				urlToVisit = mCustomEventUrlUnfollow;
				break;
			case 9:
				urlToVisit = mCustomEventUrlStorySwipe;
				break;
			case 10:
				urlToVisit = mCustomEventUrlImpression;
				break;
			case 11:
				urlToVisit = mCustomEventUrlImpressionViewability;
				break;
			case 12:
				urlToVisit = mCustomEventUrlImpressionViewability50Percent;
				break;
			default:
				break;
		}

		sendGetRequest(urlToVisit);

	}

	public String getCustomEventURL(int event_type) {

		// The event name is looked up by code in AdHelper.EVENT_NAMES. For placement 7, line item
		// 3 and creative 9, data becomes {"placement":7,"line_item":3,"creative":9,"type":<name>};
		// Gson keeps the insertion order, and Uri.encode then percent-encodes the JSON so it fits
		// in a single query parameter.
		String eventName = AdHelper.EVENT_NAMES.get(event_type);
		String sdkVersion = SAVersion.getSDKVersion(null);
		String rnd = String.valueOf(RandomUtil.random(100000, 150000));

		JsonObject eventJson = new JsonObject();

		eventJson.addProperty("placement", mPlacementId);
		eventJson.addProperty("line_item", mLineItemId);
		eventJson.addProperty("creative", mCreativeId);
		eventJson.addProperty("type", eventName);

		String data = eventJson.toString();
		String dataEncoded = Uri.encode(data);
		// The server is chosen by the same Production check that registerActualClick uses.
		String serverUrl = (AppConfig.environment != Environments.Production) ?
			"https://ads.staging.superawesome.tv/v2/event" : "https://ads.superawesome.tv/v2/event";

		return serverUrl + "?" +
			"sdkVersion=" + sdkVersion + "&" +
			"rnd=" + rnd + "&" +
			"data=" + dataEncoded;

	}

	public void setPlacementId(int mPlacementId) {
		this.mPlacementId = mPlacementId;
	}

	public void setCreativeId(int mCreativeId) {
		this.mCreativeId = mCreativeId;
	}

	public void setLineItemId(int mLineItemId) {
		this.mLineItemId = mLineItemId;
	}

	public void setActionType(int mActionType) {
		this.mActionType = mActionType;
	}

	public int getActionType() {
		return mActionType;
	}

	public void setActionData(String mActionData) {
		this.mActionData = mActionData;
	}

	public String getActionData() {
		return mActionData;
	}

	public void setActionFeedPost(FeedPost mActionFeedPost) {
		this.mActionFeedPost = mActionFeedPost;
	}

	public FeedPost getActionFeedPost() {
		return mActionFeedPost;
	}

	public void setCustomActionUrlHeart(String mCustomActionUrlHeart) {
		this.mCustomEventUrlHeart = mCustomActionUrlHeart;
	}

	public void setCustomActionUrlComment(String mCustomActionUrlComment) {
		this.mCustomEventUrlComment = mCustomActionUrlComment;
	}

	public void setCustomActionUrlAvatar(String mCustomActionUrlAvatar) {
		this.mCustomEventUrlAvatar = mCustomActionUrlAvatar;
	}

	public void setCustomActionUrlUnheart(String mCustomActionUrlUnheart) {
		this.mCustomEventUrlUnheart = mCustomActionUrlUnheart;
	}

	public void setCustomActionUrlCanvas(String mCustomActionUrlCanvas) {
		this.mCustomEventUrlCanvas = mCustomActionUrlCanvas;
	}

	public void setCustomActionUrlActionButton(String mCustomActionUrlActionButton) {
		this.mCustomEventUrlActionButton = mCustomActionUrlActionButton;
	}

	public void setCustomActionUrlView(String mCustomActionUrlView) {
		this.mCustomEventUrlView = mCustomActionUrlView;
	}

	public void setCustomActionUrlFollow(String mCustomActionUrlFollow) {
		this.mCustomEventUrlFollow = mCustomActionUrlFollow;
	}

	public void setCustomActionUrlUnfollow(String mCustomActionUrlUnfollow) {
		this.mCustomEventUrlUnfollow = mCustomActionUrlUnfollow;
	}

	public void setCustomActionUrlStorySwipe(String mCustomActionUrlStorySwipe) {
		this.mCustomEventUrlStorySwipe = mCustomActionUrlStorySwipe;
	}

	public void setCustomActionUrlImpression(String mCustomActionUrlImpression) {
		this.mCustomEventUrlImpression = mCustomActionUrlImpression;
	}

	public void setCustomActionUrlImpressionViewability(String mCustomActionUrlImpressionViewability) {
		this.mCustomEventUrlImpressionViewability = mCustomActionUrlImpressionViewability;
	}

	public void setCustomActionUrlImpressionViewability50Percent(String mCustomActionUrlImpressionViewability50Percent) {
		this.mCustomEventUrlImpressionViewability50Percent = mCustomActionUrlImpressionViewability50Percent;
	}

	public boolean wasSetupSuccessfully() {
		return setupSuccessfully;
	}

	/**
	 * Each code passed here must match the case in registerCustomEvent that reads the same field.
	 * The ids and the random value are fixed inside each URL when it is built, so call this after
	 * the id setters, and again if the ids change.
	 */
	public void setUpCustomUrls() {

		setCustomActionUrlHeart(getCustomEventURL(0));
		setCustomActionUrlComment(getCustomEventURL(1));
		setCustomActionUrlAvatar(getCustomEventURL(2));
		setCustomActionUrlUnheart(getCustomEventURL(3));
		setCustomActionUrlCanvas(getCustomEventURL(4));
		setCustomActionUrlActionButton(getCustomEventURL(5));
		setCustomActionUrlView(getCustomEventURL(6));
		setCustomActionUrlFollow(getCustomEventURL(7));
		setCustomActionUrlUnfollow(getCustomEventURL(8));
		setCustomActionUrlStorySwipe(getCustomEventURL(9));
		setCustomActionUrlImpression(getCustomEventURL(10));
		setCustomActionUrlImpressionViewability(getCustomEventURL(11));
		setCustomActionUrlImpressionViewability50Percent(getCustomEventURL(12));

	}

}
