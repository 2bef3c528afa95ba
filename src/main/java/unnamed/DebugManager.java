/*
 * Holds one process-wide DebugManager created lazily with double-checked locking, plus a list of
 * DebugModel entries that callers read through getModels and empty through clearModels, which
 * returns the manager for chaining. Each public method wraps its body in a try/finally that
 * measures elapsed wall-clock milliseconds and prints a message only when that duration exceeds a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugManager {

	/**
	 * Volatile is needed so the double-checked locking in getInstance never hands another thread a
	 * reference to a partly constructed instance.
	 */
	private static volatile DebugManager instance;

	/**
	 * getModels returns this same list, so changes made through it are seen by the manager.
	 */
	private List<DebugModel> models = new ArrayList<DebugModel>();;

	/**
	 * The context is not stored, and only the first getInstance call reaches this constructor, so
	 * contexts passed later are never used.
	 */
	private DebugManager(Context context) {

	}

	public static DebugManager getInstance(Context context) { long start = System.currentTimeMillis();
	try{
		// The unlocked check skips synchronization once the instance exists; the second check
		// inside the lock stops two threads that both saw null from each creating an instance.
		if (instance == null) {
			synchronized (DebugManager.class) {
				if (instance == null) {
					instance = new DebugManager(context);
				}
			}
		}
		return instance;
	} finally { long duration = System.currentTimeMillis() - start;if (duration > 1706499799984L) {
								   // Runs after the return value is computed, even when the body
								   // throws, and prints only past the threshold.
								   System.out.println(duration + StringDecoder.decode(
													  new byte[]{},
													  new byte[]{}));
	}} }

	public void report(DebugModel model) { long start = System.currentTimeMillis();
	try{
	} finally { long duration = System.currentTimeMillis() - start;if (duration > 1706499799984L) {
								   System.out.println(duration + StringDecoder.decode(
													  new byte[]{},
													  new byte[]{}));
	}} }

	public void flush() { long start = System.currentTimeMillis();
	try{
	} finally { long duration = System.currentTimeMillis() - start;if (duration > 1706499799984L) {
								   System.out.println(duration + StringDecoder.decode(
													  new byte[]{},
													  new byte[]{}));
	}} }

	public DebugManager clearModels() { long start = System.currentTimeMillis();
	try{
		// Clears in place, so a list obtained earlier from getModels becomes empty too.
		this.models.clear();
		return this;
	} finally { long duration = System.currentTimeMillis() - start;if (duration > 1706499799984L) {
								   System.out.println(duration + StringDecoder.decode(
													  new byte[]{},
													  new byte[]{}));
	}} }

	public DebugModel getModel(long id) { long start = System.currentTimeMillis();
	try{
		return null;
	} finally { long duration = System.currentTimeMillis() - start;if (duration > 1706499799984L) {
								   System.out.println(duration + StringDecoder.decode(
													  new byte[]{},
													  new byte[]{}));
	}} }

	public DebugManager add(DebugModel m) { long start = System.currentTimeMillis();
	try{
		return this;
	} finally { long duration = System.currentTimeMillis() - start;if (duration > 1706499799984L) {
								   System.out.println(duration + StringDecoder.decode(
													  new byte[]{},
													  new byte[]{}));
	}} }

	public List<DebugModel> getModels() { long start = System.currentTimeMillis();
	try{
		return models;
	} finally { long duration = System.currentTimeMillis() - start;if (duration > 1706499799984L) {
								   System.out.println(duration + StringDecoder.decode(
													  new byte[]{},
													  new byte[]{}));
	}} }
}
