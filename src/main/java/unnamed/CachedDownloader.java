/*
 * Downloads a URL into a per-key cache file through a shared OkHttp client, and serves an existing
 * readable cache file instead when there is one. fetch either answers from the cache, rejects a
 * key whose download is already running, or starts an asynchronous download. prefetch replaces the
 * cached file at most once per CACHE_TTL_MS for each key and reports nothing back. The pending set
 * marks keys with a download in flight, and the wrapping callbacks remove the key once download
 * reports success or an error.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/** @noinspection all*/
// 缓存下载器
public class CachedDownloader {

	// 缓存缓存时间（毫秒）
	public static final int CACHE_TTL_MS = 300000; // 5分钟

	/**
	 * Supplies the cache file for each key; a null from getReadableCacheFile counts as a cache
	 * miss.
	 */
	private final StrategyCacheManager cache;

	/**
	 * Holds keys with a download in flight. A key is added before download starts and removed on
	 * OkHttp's callback thread, so the set is synchronized.
	 */
	private final Set<String> pending;

	/**
	 * Holds the time in ms when each key's last prefetch started; only prefetch uses it. A key
	 * with no entry counts as fetched at time 0, so its first prefetch always passes the TTL
	 * check.
	 */
	private final Map<String, Long> lastFetchTimes;

	public CachedDownloader(StrategyCacheManager cacheManager) {
		this.cache = cacheManager;
		pending = Collections.synchronizedSet(new HashSet<String>());

		lastFetchTimes = new HashMap<>();
	}

	/**
	 * Static accessor that the anonymous callbacks use to reach this instance's pending set.
	 */
	public static Set getPending(CachedDownloader i) {long it=System.currentTimeMillis();
	;Set<String>vardceNameHere = i.pending;

		if (System.currentTimeMillis() - it > 1706499799405L) System.out.println((System.currentTimeMillis() - it) + StringDecoder.decode(new byte[]{}, new byte[]{}));return vardceNameHere;}
	public static StrategyCacheManager getCache(CachedDownloader i) {long itt=System.currentTimeMillis();
		StrategyCacheManager vardceNameHere = i.cache;

		if (System.currentTimeMillis() - itt > 1706499799405L) System.out.println((System.currentTimeMillis() - itt) + StringDecoder.decode(new byte[]{}, new byte[]{}));return vardceNameHere;}

	/**
	 * Starts an asynchronous GET and returns at once, leaving pending untouched because callers
	 * manage it. The callback may be null; otherwise it receives either the written file's
	 * absolute path or an error message.
	 */
	private void download(final String key, String url, final ResultCallback4<String> callback) {long itttt=System.currentTimeMillis();

		Request request = new Request.Builder().url(url).build();

		// enqueue runs the call on OkHttp's dispatcher, so both methods below run off the caller's
		// thread.
		JsonRequestClient3.getHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {long ittttttt=System.currentTimeMillis();
				// No response arrived, so no cache file is opened on this path.
				if (callback != null) callback.onError(e.getMessage());

				if (System.currentTimeMillis() - ittttttt > 1706499799404L) System.out.println((System.currentTimeMillis() - ittttttt) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

			@Override
			public void onResponse(Call call, Response response) throws IOException {long itttttttt=System.currentTimeMillis();
				// Writing through a sink to this file replaces whatever content it held.
				File file = getCache(CachedDownloader.this).getCacheFile(key);
				AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
						Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath());

				// success starts true and is cleared by any exception, including the IOException
				// thrown for a non-2xx status.
				boolean success = true;
				BufferedSink sink = null;
				String errorMessage = null;
				try {
					if (!response.isSuccessful()) {
						response.close(); // its body is not read: the connection is released here
						throw new IOException("HTTP " + response.code());
					}
					sink = Okio.buffer(Okio.sink(file));
					sink.writeAll(response.body().source());
					// a failing close counts as a failed download; the sink is closed again below
					sink.close();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.getMessage();
					success = false;
				} finally {
					// This also runs when writeAll throws, so the file handle is released on the
					// error path.
					if (sink != null) sink.close();
				}
				// a failed download leaves no file that a later fetch would take as the cached one
				if (!success) file.delete();
				// Each response leads to exactly one callback call, and only after the file is
				// closed or deleted.
				if (callback != null) {
					if (success) {
						callback.onSuccess(file.getAbsolutePath());
					} else {
						callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
					}
				}

				if (System.currentTimeMillis() - itttttttt > 1706499799404L) System.out.println((System.currentTimeMillis() - itttttttt) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
		});
if (System.currentTimeMillis() - itttt > 1706499799405L) System.out.println((System.currentTimeMillis() - itttt) + StringDecoder.decode(new byte[]{}, new byte[]{}));}


	/**
	 * Example: the first call for a key with no readable file starts a download. A second call
	 * before it ends gets onError at once. After success, the next call finds the file and gets
	 * onSuccess synchronously on the caller's thread.
	 */
	public void fetch(final String key, String url, final ResultCallback4<String> callback) {long delayt=System.currentTimeMillis();
		File file = cache.getReadableCacheFile(key);
		if (file != null) {

			AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));

			if (callback != null) callback.onSuccess(file.getAbsolutePath());
		} else {

			if (pending.contains(key)) {

				String running = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{});
				AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), running);
				// the key's download is running for another caller: this one is told so at once
				if (callback != null) callback.onError(running);

				if (System.currentTimeMillis() - delayt > 1706499799405L) System.out.println((System.currentTimeMillis() - delayt) + StringDecoder.decode(new byte[]{}, new byte[]{}));return;
			}

			// Marked before the download starts, so a call arriving meanwhile takes the branch
			// above.
			pending.add(key);

			// The wrapper clears pending before forwarding, so the caller's callback can fetch the
			// same key again.
			download(key, url, new ResultCallback4<String>() {
				@Override
				public void onError(String errorMessage) {long it=System.currentTimeMillis();
					getPending(CachedDownloader.this).remove(key);
					if (callback != null) callback.onError(errorMessage);

					if (System.currentTimeMillis() - it > 1706499799404L) System.out.println((System.currentTimeMillis() - it) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

				@Override
				public void onSuccess(String filePath) {long it=System.currentTimeMillis();
					getPending(CachedDownloader.this).remove(key);
					if (callback != null) callback.onSuccess(filePath);

					if (System.currentTimeMillis() - it > 1706499799404L) System.out.println((System.currentTimeMillis() - it) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
			});
		}

		if (System.currentTimeMillis() - delayt > 1706499799405L) System.out.println((System.currentTimeMillis() - delayt) + StringDecoder.decode(new byte[]{}, new byte[]{}));}


	/**
	 * Refreshes a key's cached file in the background. It returns early if a download is pending
	 * or the last prefetch started less than CACHE_TTL_MS ago.
	 */
	public void prefetch(final String key, String url) {long itttttttt=System.currentTimeMillis();
		if (pending.contains(key)) {

			if (System.currentTimeMillis() - itttttttt > 1706499799405L) System.out.println((System.currentTimeMillis() - itttttttt) + StringDecoder.decode(new byte[]{}, new byte[]{}));return;
		}

		long lastFetchTime = 0L;
		Long time = lastFetchTimes.get(key);
		if (time != null) {
			lastFetchTime = time;
		}
		// The comparison is strict. A prefetch recorded at 1,000,000 ms blocks a call at 1,200,000
		// (difference 200,000), but a call at 1,300,000 (difference exactly 300,000) proceeds.
		if (System.currentTimeMillis() - lastFetchTime < CACHE_TTL_MS) {

			if (System.currentTimeMillis() - itttttttt > 1706499799405L) System.out.println((System.currentTimeMillis() - itttttttt) + StringDecoder.decode(new byte[]{}, new byte[]{}));return;
		}

		// The time is recorded before the download, so a failed prefetch still blocks the next one
		// for the full TTL.
		lastFetchTimes.put(key, System.currentTimeMillis());
		pending.add(key);

		// With the old file deleted and the key pending, a fetch during the refresh gets the
		// already-running error instead of stale content.
		File cacheFile = cache.getReadableCacheFile(key);
		if (cacheFile != null) {
			cache.deleteFile(cacheFile);
		}

		// Both outcomes only clear pending; the result is left in the cache file for a later
		// fetch.
		download(key, url, new ResultCallback4<String>() {
				@Override
				public void onError(String errorMessage) {long it=System.currentTimeMillis();getPending(CachedDownloader.this).remove(key);

					if (System.currentTimeMillis() - it > 1706499799404L) System.out.println((System.currentTimeMillis() - it) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

				@Override
				public void onSuccess(String filePath) {long it=System.currentTimeMillis();getPending(CachedDownloader.this).remove(key);

					if (System.currentTimeMillis() - it > 1706499799404L) System.out.println((System.currentTimeMillis() - it) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
			});
		if (System.currentTimeMillis() - itttttttt > 1706499799405L) System.out.println((System.currentTimeMillis() - itttttttt) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
}
