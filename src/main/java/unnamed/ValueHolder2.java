/*
 * Wraps one untyped value whose meaning is chosen by the final kind code, so a single class can
 * act as a reader of notification parameters over a Bundle, a window-insets listener, a migration
 * registry, a bounded entry stack, a consent map and several other callbacks. Constructors fix the
 * kind and then build or store the value, copying the input in some cases. Each method casts value
 * to the type it needs, so only the methods that match an instance's kind may be called on it. The
 * static PLACEHOLDER instance supplies the logger that logDebug and logWarning read.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.lorlatro.animalkingdomraid.pras.R;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.MissingFormatArgumentException;
import java.util.Optional;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValueHolder2
        implements SymbolEncoder,
        FontLoadCallback,
        ValueProvider,
        CancelListener,
        ValueSource,
        MenuCallback,
        InsetsListener,
        ItemList,
        LevelListener,
        EventSink {
  /**
   * Per-kind payload. Methods cast it without checking, so a mismatched kind fails with
   * ClassCastException, and a null value fails with NullPointerException.
   */
  public Object value;
  /**
   * Set once by the constructor. It selects the branch in get() and toString().
   */
  public final int kind;

  /**
   * Built with the two-argument int constructor, which never assigns value, so its value starts as
   * null until something sets it.
   */
  public static final ValueHolder2 PLACEHOLDER = new ValueHolder2(1, false);

  /**
   * Creates the default payload for the kinds listed here. Any other kind leaves value null.
   */
  public ValueHolder2(int kind) {
    this.kind = kind;
    switch (this.kind) {
      case 21:
        this.value = new CodeEncoder(0);
        return;
      case 14:
        {
          // Kind 14 picks ApiBridge on API level 28 or higher and PlatformBridge on older devices.
          if (Build.VERSION.SDK_INT >= 28) {
            this.value = new ApiBridge(11);
          } else {
            this.value = new PlatformBridge();
          }

          return;
        }
      case 28:
        this.value = new ArrayDeque();
        return;
      case 26:
        {
          this.value = new EnumMap(ConsentType.class);
          return;
        }
      case 17:
        this.value = new LinkedHashMap();
        return;
      default:
        {
          this.value = null;
        }
    }
  }

  /**
   * Stores the given value as is under the given kind, with no copy and no check.
   */
  public ValueHolder2(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  /**
   * Kind 13 keeps a copy of the bundle, so later changes to the caller's bundle are not seen here.
   */
  public ValueHolder2(Bundle bundle) {
    this.kind = 13;
    if (bundle != null) {
      this.value = new Bundle(bundle);
    } else {
      // A null bundle is reported through Checks.failNull. If that call returns, throw null still
      // ends construction with a NullPointerException.
      Checks.failNull("data");
      throw null;
    }
  }

  /**
   * Leaves value at its default of null.
   */
  public ValueHolder2(int kind, boolean flag) {
    this.kind = kind;
  }

  /**
   * Builds kind 22 as a list that wraps every source item with the same weight. For example, a
   * source of size 3 yields three WeightedItems for indexes 0, 1 and 2.
   */
  public ValueHolder2(float weight, ItemSource source) {
    this.kind = 22;
    // The half-open range 0 until size also sizes the list up front.
    kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, source.size());
    ArrayList items = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
    Iterator iterator = range.iterator();

    while (iterator.hasNext()) {
      int index = ((kotlin.collections.IntIterator) iterator).nextInt();
      items.add(new WeightedItem(weight, source.itemAt(index)));
    }
    this.value = items;
  }

  /**
   * Kind 26 copies the given consents into a fresh EnumMap, so later puts here do not touch the
   * caller's map.
   */
  public ValueHolder2(EnumMap consents) {
    this.kind = 26;
    EnumMap copy = new EnumMap(ConsentType.class);
    this.value = copy;
    copy.putAll(consents);
  }

  /**
   * Kind 29 stores whatever TaskRunner.submit returns for a ContextTask run on the given executor.
   */
  public ValueHolder2(Context context, Executor executor) {
    this.kind = 29;
    this.value = TaskRunner.submit(new ContextTask(context, 0), executor);
  }

  public ValueHolder2(Upstream upstream) {
    this.kind = 6;
    // Dereferences upstream so that a null argument fails here with NullPointerException instead
    // of later.
    upstream.getClass();
    this.value = upstream;
  }

  /**
   * Kind 4 holds the settings file that readCachedSettings later opens.
   */
  public ValueHolder2(FileStore store) {
    this.kind = 4;
    this.value = store.getCommonFile("com.crashlytics.settings.json");
  }

  /**
   * Wraps a collection-item info obtained from the pool as kind 2, always passing false for the
   * heading flag.
   */
  public static ValueHolder2 obtainCollectionItem(
          int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
    return new ValueHolder2(
            AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex, rowSpan, columnIndex, columnSpan, false, selected),
            2);
  }

  /**
   * Value must be an Animator. Cancelling ends it, which jumps the animation to its final state.
   */
  @Override
  public void onCancel() {
    ((Animator) this.value).end();
  }

  /**
   * Picks a view to act on. An edit-mode view or a text-editor view takes focus itself. Otherwise
   * the root's currently focused view is used, with the content view as a fallback.
   */
  public void focusView() {
    View view = (View) this.value;
    if (view != null) {
      View target;
      if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
        target = view.getRootView().findFocus();
      } else {
        view.requestFocus();
        target = view;
      }

      if (target == null) {
        target = view.getRootView().findViewById(android.R.id.content);
      }

      // The runnable is posted only when the target has window focus. Without focus, nothing is
      // scheduled.
      if (target != null && target.hasWindowFocus()) {
        target.post(new ViewRunnable(target, 2));
      }
    }
  }

  /**
   * Removes the six-character "gcm.n." prefix, so "gcm.n.title" becomes "title". Other keys are
   * returned unchanged.
   */
  public static String stripGcmPrefix(String key) {
    return key.startsWith("gcm.n.") ? key.substring(6) : key;
  }

  /**
   * Does nothing while PLACEHOLDER.value is null. Otherwise value must be the logger type it is
   * cast to.
   */
  public static void logDebug(String message, Object... args) {
    com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) PLACEHOLDER.value;
    if (logger != null) {
      logger.d(message, args);
    }
  }

  public static void logWarning(String message, Object... args) {
    com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) PLACEHOLDER.value;
    if (logger != null) {
      logger.w(message, args);
    }
  }

  /**
   * Reads a string from the wrapped Bundle. A missing "gcm.n." key falls back to its
   * "gcm.notification." form.
   */
  public String getBundleValue(String key) {
    BaseBundle bundle = (Bundle) this.value;
    // For example, if "gcm.n.title" is absent but "gcm.notification.title" is present, the second
    // key is read. If neither is present, getString returns null.
    if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
      String altKey;
      if (!key.startsWith("gcm.n.")) {
        altKey = key;
      } else {
        altKey = key.replace("gcm.n.", "gcm.notification.");
      }

      if (bundle.containsKey(altKey)) {
        key = altKey;
      }
    }

    return bundle.getString(key);
  }

  /**
   * True when either "gcm.n.e" or "gcm.notification.e" holds exactly "1". Any other value, or no
   * value, gives false.
   */
  public static boolean hasNotificationFlag(Bundle bundle) {
    return "1".equals(bundle.getString("gcm.n.e"))
            || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
  }

  /**
   * Accepts "1", or "true" in any letter case. A missing key gives a null string and so returns
   * false.
   */
  public boolean getBoolean(String key) {
    String text = this.getBundleValue(key);
    return "1".equals(text) || Boolean.parseBoolean(text);
  }

  /**
   * Appends "_loc_key", so "gcm.n.title" looks up "gcm.n.title_loc_key".
   */
  public String getLocKey(String key) {
    return this.getBundleValue(key.concat("_loc_key"));
  }

  /**
   * Resolves display text in order. A non-empty literal value wins. Otherwise the localization key
   * is looked up as a string resource and formatted with its arguments. Each failure logs a
   * warning and returns null.
   */
  public String getLocalizedString(Resources resources, String packageName, String key) {
    String text = this.getBundleValue(key);
    if (!TextUtils.isEmpty(text)) {
      return text;
    } else {
      String locKey = this.getLocKey(key);
      if (TextUtils.isEmpty(locKey)) {
        return null;
      } else {
        // getIdentifier returns 0 when no string resource has that name in the package.
        int resId = resources.getIdentifier(locKey, "string", packageName);
        if (resId == 0) {
          StringBuilder message = new StringBuilder();
          message.append(stripGcmPrefix(key.concat("_loc_key")));
          message.append(" resource not found: ");
          message.append(key);
          message.append(" Default value will be used.");
          Log.w("NotificationParams", message.toString());
          return null;
        } else {
          // With no "_loc_args" array, the plain resource string is returned unformatted.
          Object[] args = this.getLocArgs(key);
          if (args == null) {
            return resources.getString(resId);
          } else {
            try {
              // Formatting fails with MissingFormatArgumentException when the resource expects
              // more arguments than the array supplies.
              return resources.getString(resId, args);
            } catch (MissingFormatArgumentException e) {
              StringBuilder message = new StringBuilder("Missing format argument for ");
              message.append(stripGcmPrefix(key));
              message.append(": ");
              message.append(Arrays.toString(args));
              message.append(" Default value will be used.");
              Log.w("NotificationParams", message.toString(), e);
              return null;
            }
          }
        }
      }
    }
  }

  /**
   * Converts the key's "_loc_args" JSON array into a String array, element by element with
   * optString. Returns null when the array is absent or malformed.
   */
  public Object[] getLocArgs(String key) {
    JSONArray array = this.getJsonArray(key.concat("_loc_args"));
    if (array == null) {
      return null;
    } else {
      int length = array.length();
      String[] args = new String[length];

      for (int index = 0; index < length; ++index) {
        args[index] = array.optString(index);
      }

      return args;
    }
  }

  /**
   * A missing or empty value gives null without logging. Unparsable JSON logs the raw text and
   * also gives null.
   */
  public JSONArray getJsonArray(String key) {
    String text = this.getBundleValue(key);
    if (!TextUtils.isEmpty(text)) {
      try {
        return new JSONArray(text);
      } catch (JSONException e) {
        StringBuilder message = new StringBuilder("Malformed JSON for key ");
        message.append(stripGcmPrefix(key));
        message.append(": ");
        message.append(text);
        message.append(", falling back to default");
        Log.w("NotificationParams", message.toString());
        return null;
      }
    }

    return null;
  }

  /**
   * For example, "42" returns 42, while "4x" logs a warning and returns null. A missing or empty
   * value returns null silently.
   */
  public Integer getInt(String key) {
    String text = this.getBundleValue(key);
    if (!TextUtils.isEmpty(text)) {
      try {
        return Integer.parseInt(text);
      } catch (NumberFormatException e) {
        StringBuilder message = new StringBuilder("Couldn't parse value of ");
        message.append(stripGcmPrefix(key));
        message.append("(");
        message.append(text);
        message.append(") into an int");
        Log.w("NotificationParams", message.toString());
        return null;
      }
    } else {
      return null;
    }
  }

  /**
   * Parses "gcm.n.vibrate_timings" into a long array. Any failure is logged and yields null.
   */
  public long[] getVibrateTimings() {
    JSONArray array = this.getJsonArray("gcm.n.vibrate_timings");
    if (array == null) {
      return null;
    } else {
      try {
        // Arrays with zero or one entry are rejected through the JSONException path. For example,
        // [0, 250] is accepted and [250] is not.
        if (array.length() <= 1) {
          throw new JSONException("vibrateTimings have invalid length");
        }

        int length = array.length();
        long[] timings = new long[length];

        for (int index = 0; index < length; ++index) {
          timings[index] = array.optLong(index);
        }

        return timings;
      } catch (JSONException | NumberFormatException e) {
        StringBuilder message = new StringBuilder("User defined vibrateTimings is invalid: ");
        message.append(array);
        message.append(". Skipping setting vibrateTimings.");
        Log.w("NotificationParams", message.toString());
        return null;
      }
    }
  }

  /**
   * Expects exactly three entries: a color string followed by two integers. Anything else is
   * logged and yields null.
   */
  public int[] getLightSettings() {
    JSONArray array = this.getJsonArray("gcm.n.light_settings");
    if (array == null) {
      return null;
    } else {
      int[] settings = new int[3];

      try {
        if (array.length() != 3) {
          throw new JSONException("lightSettings don't have all three fields");
        }

        // Color.parseColor throws IllegalArgumentException for an unrecognized color string, and
        // the second catch logs that message.
        int color = Color.parseColor(array.optString(0));
        // A parsed color equal to this constant is rejected through the same
        // IllegalArgumentException path.
        if (color == -16777216) {
          throw new IllegalArgumentException("Transparent color is invalid");
        }

        settings[0] = color;
        settings[1] = array.optInt(1);
        settings[2] = array.optInt(2);
        return settings;
      } catch (JSONException e) {
        Log.w("NotificationParams", "LightSettings is invalid: " + array + ". Skipping setting LightSettings");
      } catch (IllegalArgumentException e) {
        Log.w("NotificationParams",
                "LightSettings is invalid: " + array + ". " + e.getMessage() + ". Skipping setting LightSettings");
      }

      return null;
    }
  }

  /**
   * Parses "gcm.n.event_time" as a long. An empty or missing value gives null, and unparsable text
   * is logged and gives null.
   */
  public Long getEventTime() {
    String text = this.getBundleValue("gcm.n.event_time");
    if (!TextUtils.isEmpty(text)) {
      try {
        return Long.parseLong(text);
      } catch (NumberFormatException e) {
        StringBuilder message = new StringBuilder("Couldn't parse value of ");
        message.append(stripGcmPrefix("gcm.n.event_time"));
        message.append("(");
        message.append(text);
        message.append(") into a long");
        Log.w("NotificationParams", message.toString());
        return null;
      }
    } else {
      return null;
    }
  }

  /**
   * Fits the action-mode view and a status-bar guard view below the system window top inset. It
   * may then pass on the insets with the top set to zero before dispatching them to the view.
   */
  @Override
  public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
    // The top inset is recorded first, so that replacement insets are built only when newTop ends
    // up different.
    int originalTop = insets.getSystemWindowInsetTop();
    DecorDelegate delegate = (DecorDelegate) this.value;
    Context context = delegate.context;
    int newTop = insets.getSystemWindowInsetTop();
    boolean showStatusGuard;
    // Only margin layout params can be adjusted. Any other case leaves the guard hidden.
    if (delegate.actionModeView != null
            && delegate.actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams params =
              (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
      boolean paramsChanged = false;
      if (delegate.actionModeView.isShown()) {
        // The two Rects are created lazily, once, and then reused on every later insets pass.
        if (delegate.insetsRect == null) {
          delegate.insetsRect = new Rect();
          delegate.localInsetsRect = new Rect();
        }

        Rect insetsRect = delegate.insetsRect;
        Rect localInsetsRect = delegate.localInsetsRect;
        insetsRect.set(
                insets.getSystemWindowInsetLeft(),
                insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(),
                insets.getSystemWindowInsetBottom());
        ViewGroup subDecor = delegate.subDecor;
        // The reflective computeFitSystemWindows may be null or may throw. In both cases
        // insetsRect keeps the raw system insets.
        Method fitMethod = ViewReflection.computeFitSystemWindows;
        if (fitMethod != null) {
          try {
            fitMethod.invoke(subDecor, insetsRect, localInsetsRect);
          } catch (Exception e) {
            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
          }
        }

        int top = insetsRect.top;
        int left = insetsRect.left;
        int right = insetsRect.right;
        ViewGroup rootView = delegate.subDecor;
        // Root insets may be null, for example before the view is attached. The guard's side
        // margins then default to 0.
        WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(rootView);
        int guardLeft;
        if (rootInsets == null) {
          guardLeft = 0;
        } else {
          guardLeft = rootInsets.getSystemWindowInsetLeft();
        }

        int guardRight;
        if (rootInsets == null) {
          guardRight = 0;
        } else {
          guardRight = rootInsets.getSystemWindowInsetRight();
        }

        // Margins are written only when they differ, and paramsChanged limits setLayoutParams to
        // real changes.
        if (params.topMargin != top
                || params.leftMargin != left
                || params.rightMargin != right) {
          params.topMargin = top;
          params.leftMargin = left;
          params.rightMargin = right;
          paramsChanged = true;
        }

        // The guard is created once, hidden and full width, with height equal to the top margin.
        // An existing guard is resized only when its height or side margins are out of date.
        if (top > 0 && delegate.statusGuard == null) {
          delegate.statusGuard = new View(context);
          delegate.statusGuard.setVisibility(8);
          FrameLayout.LayoutParams guardParams = new FrameLayout.LayoutParams(-1, params.topMargin, 51);
          guardParams.leftMargin = guardLeft;
          guardParams.rightMargin = guardRight;
          delegate.subDecor.addView(delegate.statusGuard, -1, guardParams);
        } else if (delegate.statusGuard != null) {
          ViewGroup.MarginLayoutParams guardParams =
                  (ViewGroup.MarginLayoutParams) delegate.statusGuard.getLayoutParams();
          if (guardParams.height != params.topMargin
                  || guardParams.leftMargin != guardLeft
                  || guardParams.rightMargin != guardRight) {
            guardParams.height = params.topMargin;
            guardParams.leftMargin = guardLeft;
            guardParams.rightMargin = guardRight;
            delegate.statusGuard.setLayoutParams(guardParams);
          }
        }

        // The guard is shown whenever it exists while the action-mode view is shown.
        showStatusGuard = delegate.statusGuard != null;

        // The background color is set only while the guard is not yet visible, that is, when
        // getVisibility is not 0.
        if (showStatusGuard && delegate.statusGuard.getVisibility() != 0) {
          View guard = delegate.statusGuard;
          int color;
          // A light status bar gets the light guard color.
          if ((guard.getWindowSystemUiVisibility() & 8192) != 0) {
            color = context.getColor(R.color.abc_decor_view_status_guard_light);
          } else {
            color = context.getColor(R.color.abc_decor_view_status_guard);
          }

          guard.setBackgroundColor(color);
        }

        // Without overlay action mode, a present guard takes the top inset, so the insets passed
        // on have top 0.
        if (!delegate.overlayActionMode && showStatusGuard) {
          newTop = 0;
        }
      } else if (params.topMargin != 0) {
        params.topMargin = 0;
        paramsChanged = true;
        showStatusGuard = false;
      } else {
        showStatusGuard = false;
      }

      // A hidden action-mode view has its top margin reset to 0, and the guard is hidden.
      if (paramsChanged) {
        delegate.actionModeView.setLayoutParams(params);
      }
    } else {
      showStatusGuard = false;
    }

    // Visibility is applied last, as VISIBLE (0) or GONE (8), from the flag computed on every path
    // above.
    View guard = delegate.statusGuard;
    if (guard != null) {
      guard.setVisibility(showStatusGuard ? 0 : 8);
    }

    // Only the top inset is replaced. The left, right and bottom insets pass through unchanged.
    if (originalTop != newTop) {
      insets = insets.replaceSystemWindowInsets(
              insets.getSystemWindowInsetLeft(),
              newTop,
              insets.getSystemWindowInsetRight(),
              insets.getSystemWindowInsetBottom());
    }

    return ViewCompat.dispatchApplyWindowInsets(view, insets);
  }

  @Override
  public void prepareMenu(MenuBuilder menu) {
    Toolbar toolbar = (Toolbar) this.value;
    // When the overflow is not showing, the toolbar's menu providers prepare the menu again.
    if (!toolbar.isOverflowMenuShowing()) {
      toolbar.invalidateMenu();
    }
  }

  /**
   * Returns false, so the menu item selection is not consumed by this callback.
   */
  @Override
  public boolean onItemSelected(MenuBuilder menu, MenuItem item) {
    return false;
  }

  /**
   * Prepends "0" to the contents and delegates to the wrapped CodeEncoder with format 8. For
   * example, "12345678901" becomes "012345678901". Every other format is reported through
   * ArgumentChecks.reject, and null is returned.
   */
  @Override
  public BitGrid encode(String contents, int format, EnumMap hints) {
    if (format == 15) {
      return ((CodeEncoder) this.value).encode("0".concat(String.valueOf(contents)), 8, hints);
    } else {
      ArgumentChecks.reject("Can only encode UPC-A, but got ".concat(FormatNames.nameOf(format)));
      return null;
    }
  }

  /**
   * Kinds other than 26 use Object.toString.
   */
  @Override
  public String toString() {
    if (this.kind != 26) {
      return super.toString();
    } else {
      // A leading "1" followed by the source code of every consent type.
      StringBuilder builder = new StringBuilder("1");
      ConsentType[] types = ConsentType.values();
      int count = types.length;

      // Iterates over every ConsentType in declaration order, so each type contributes exactly one
      // code even when absent from the map.
      for (int index = 0; index < count; ++index) {
        ConsentType type = types[index];
        ConsentSource stored = (ConsentSource) ((EnumMap) this.value).get(type);
        ConsentSource source = stored;
        // A type with no stored source is encoded as UNSET.
        if (stored == null) {
          source = ConsentSource.UNSET;
        }

        builder.append(source.code);
      }

      return builder.toString();
    }
  }

  /**
   * Indexes migrations by start version and then by end version. The inner TreeMap keeps the end
   * versions sorted for each start.
   */
  public void addMigrations(SchemaMigration... migrations) {
    for (SchemaMigration migration : migrations) {
      int start = migration.startVersion;
      int end = migration.endVersion;
      LinkedHashMap byStart = (LinkedHashMap) this.value;
      Integer startKey = start;
      Object targets = byStart.get(startKey);
      if (targets == null) {
        targets = new TreeMap();
        byStart.put(startKey, targets);
      }

      TreeMap byEnd = (TreeMap) targets;
      // A second migration with the same start and end replaces the first one, after a warning
      // names both.
      if (byEnd.containsKey(end)) {
        StringBuilder message = new StringBuilder("Overriding migration ");
        message.append(byEnd.get(Integer.valueOf(end)));
        message.append(" with ");
        message.append(migration);
        Log.w("ROOM", message.toString());
      }

      byEnd.put(end, migration);
    }
  }

  /**
   * Hides the soft keyboard for the wrapped view's window. A null view is a no-op.
   */
  public void hideKeyboard() {
    View view = (View) this.value;
    if (view != null) {
      Context context = view.getContext();
      ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * Returns a copy of the Bundle that keeps only keys starting with "google.c.a." and the key
   * "from". The wrapped Bundle itself is left untouched.
   */
  public Bundle stripNonGoogleKeys() {
    Bundle source = (Bundle) this.value;
    Bundle result = new Bundle(source);
    // Iterates over the source's keys while removing from the copy, so the removals never disturb
    // the iteration.
    Iterator iterator = source.keySet().iterator();

    while (iterator.hasNext()) {
      String key = (String) iterator.next();
      if (!key.startsWith("google.c.a.") && !key.equals("from")) {
        result.remove(key);
      }
    }

    return result;
  }

  /**
   * Sends the detach callbacks to the RecyclerView and its adapter before removing the view at the
   * index. If that index holds no child, the removal still runs.
   */
  public void removeChildAt(int index) {
    RecyclerView recyclerView = (RecyclerView) this.value;
    View child = recyclerView.getChildAt(index);
    if (child != null) {
      recyclerView.onChildDetachedFromWindow(child);
      if (recyclerView.getAdapter() != null) {
        recyclerView.getAdapter().onViewDetachedFromWindow(recyclerView.getChildViewHolder(child));
      }
      child.clearAnimation();
    }

    recyclerView.removeViewAt(index);
  }

  /**
   * Pushes a new entry onto the front of the wrapped ArrayDeque. Once the size reaches the derived
   * limit, EntryLimitException is thrown instead.
   */
  public void pushEntry(long first, long second, long third) {
    try {
      // The stack capacity is derived from these constants.
      int[] seeds = new int[]{1857962504, 67802545, 822753858, 1178641841, 1658857550, -1514359837, 393474692, 1520223205,
              452867621};
      int seed0 = seeds[0];
      int seed1 = seeds[1];
      int seed2 = seeds[2];
      int seed3 = seeds[3];
      int seed4 = seeds[4];
      int seed5 = seeds[5];
      int seed6 = seeds[6];
      int seed7 = seeds[7];
      int combined = BitMath.combine(seed1 & ~seed0 | seed2, seed0 & seed3 | seed4, seed5, seed6);
      int mask = seed7 % 452867621;
      TimestampedEntry entry = new TimestampedEntry(first, second, third);
      ArrayDeque stack = (ArrayDeque) this.value;
      if (stack.size() >= (combined ^ mask)) {
        throw new EntryLimitException();
      }

      // Every throwable, including EntryLimitException, is rethrown unchanged through sneakyThrow
      // without a checked declaration.
      stack.push(entry);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns the most recently pushed entry without removing it. An empty stack throws the error
   * from EmptyStack.ERROR_SUPPLIER.
   */
  public TimestampedEntry peekEntry() {
    return (TimestampedEntry) Optional.ofNullable((TimestampedEntry) ((ArrayDeque) this.value).peek())
            .orElseThrow(EmptyStack.ERROR_SUPPLIER);
  }

  /**
   * Maps numeric codes to consent sources. -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST,
   * 30 gives INITIALIZATION, and any other code gives UNSET. For example, code 5 stores UNSET.
   */
  public void putConsentFromCode(ConsentType type, int code) {
    ConsentSource source;
    if (code != -30) {
      if (code != -20) {
        if (code == -10) {
          source = ConsentSource.MANIFEST;
        } else if (code != 0) {
          source = code != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION;
        } else {
          source = ConsentSource.API;
        }
      } else {
        source = ConsentSource.API;
      }
    } else {
      source = ConsentSource.TCF;
    }

    ((EnumMap) this.value).put(type, source);
  }

  /**
   * Stores the source directly, replacing any earlier source for that type.
   */
  public void putConsent(ConsentType type, ConsentSource source) {
    ((EnumMap) this.value).put(type, source);
  }

  @Override
  public void applyTypeface(Typeface typeface) {
    TextLayoutHelper helper = (TextLayoutHelper) this.value;
    // The layout is recalculated only when updateTypeface reports a change.
    if (helper.updateTypeface(typeface)) {
      helper.recalculate(false);
    }
  }

  /**
   * Updates the paint state only when the level differs, but always redraws the draw area.
   */
  @Override
  public void onLevelChanged(float level) {
    ScaledView view = (ScaledView) this.value;
    PaintState state = view.painter.state;
    if (state.level != level) {
      state.level = level;
      state.update(false);
    }

    view.redraw(view.drawArea);
  }

  /**
   * Loads the cached settings JSON from the wrapped file. A missing file, or any read or parse
   * failure, returns null.
   */
  public JSONObject readCachedSettings() {
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
    }

    FileInputStream stream = null;

    try {
      File file = (File) this.value;
      if (!file.exists()) {
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
          Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
        }

        return null;
      }

      // The stream is closed in the finally block on every path, including the early return for a
      // missing file.
      stream = new FileInputStream(file);
      String json = SharedUtils.readFully(stream);
      return new JSONObject(json);
    } catch (Exception e) {
      Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
      return null;
    } finally {
      SharedUtils.closeQuietly(stream, "Error while closing settings cache file.");
    }
  }

  /**
   * Forwards the time and data to every handler in the wrapped group.
   */
  @Override
  public void onEvent(long time, EventData data) {
    SharedUtils.dispatchToAll(time, data, (EventHandler[]) ((HandlerGroup) this.value).handlers);
  }

  /**
   * Kind 7 builds a new ApiClient from the stored context. Kind 9 returns the provider's package
   * name. Every other kind treats value as a RepositoryProvider and wraps its repository.
   */
  @Override
  public Object get() {
    switch (this.kind) {
      case 7:
        {
          Context context = (Context) ((ContextRef) this.value).context;
          PlatformBridge bridge = new PlatformBridge();
          ClientOption option = new ClientOption(23);
          return new ApiClient(6, context, bridge, option);
        }
      case 9:
        {
          String packageName = ((Context) ((ContextProvider) this.value).get()).getPackageName();
          // A null package name is reported through Checks.failNull. If that call returns, null is
          // returned anyway.
          if (packageName == null) {
            Checks.failNull("Cannot return null from a non-@Nullable @Provides method");
            packageName = null;
          }

          return packageName;
        }
      default:
        {
          Repository repository = (Repository) ((RepositoryProvider) this.value).get();
          return new RepositoryHandle(repository);
        }
    }
  }

  /**
   * Reads from the kind-22 list. An index outside the list throws IndexOutOfBoundsException.
   */
  @Override
  public Item get(int index) {
    return (WeightedItem) ((ArrayList) this.value).get(index);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
