/*
 * Bridges one wrapped object to many callback interfaces: the constructor stores a type code and a
 * value, and most methods cast value to the class that the current type expects, then act on it.
 * Part of the code supports image loading: it decodes base64 image data URLs, copies a stream into
 * a file using a pooled buffer, offers a rewindable buffered stream, wraps resources as drawables,
 * builds SHA-256 digests and instantiates a module class by name. The rest relays ad SDK events as
 * SparseArray messages: an event code under key -99999987, a payload under -99999985, and extras
 * such as a holder under 50005 or an error under 50006. Load results go to an adapter's own
 * callback, while display events go to the callback of the holder that the adapter keeps. A caller
 * must pair each type code with a value of the matching class, since every cast depends on that
 * pairing.
 */
package fenlaRa;

import load.Encoder;
import load.TransformOptions;

import engine.Resource;

import bitmap.DrawableResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import android.content.Context;
import android.content.res.Resources;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.bumptech.glide.load.data.DataRewinder;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import adevent.AdEventCallback;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import callback.MediationCallback;

import decoder.DecoderCallback;

import express.ExpressAdListener;

import mediation.AdContainerHolder;
import mediation.AdNotifierHolder;
import mediation.InitCallbackHolder;
import mediation.MediationAdHolder;

import gdt.AdErrorHolder;
import gdt.BannerAdHolder;
import gdt.UnifiedBannerAdapter;
import gdt.ExpressAdAdapter;
import gdt.InterstitialAdHolder;
import gdt.InterstitialAdapter;
import gdt.NativeAdAdapter;
import gdt.NativeAdHolder;
import gdt.NativeAdHolderCallback;
import gdt.NativeAdItem;
import gdt.NativeAdItemCallback;
import gdt.NativeListAdapter;
import gdt.RewardAdHolder;
import gdt.RewardAdapter;

import report.AdReportUtil;

import util.DigestWrapper;
import util.ListenerRef;

/**
 * Only the methods that match the class of value make sense for a given instance, because most
 * callbacks cast value without checking it first; for example, a type 3 instance serves the stream
 * methods rewindAndGet and cleanup.
 */
public final class AdListenerAdapter
    implements DataRewinder, MediationCallback, DecoderCallback, Encoder, ExpressAdListener, NativeADEventListener, UnifiedBannerADListener, GDTAppDialogClickListener, AdEventCallback, NativeExpressMediaListener, NativeADUnifiedListener, 
    UnifiedInterstitialADListener, RewardVideoADListener
{

    // type selects which kind of object value holds and which callbacks apply to it
    public final int type;
    /**
     * Set once by a constructor and read by every method; its runtime class must match what the
     * current type's branch casts it to, such as RecyclableBufferedInputStream for type 3 or
     * Resources for type 11.
     */
    public final Object value;

    /**
     * Takes any type code; the three other constructors fix the code at 3, 9 or 11 and build value
     * themselves.
     */
    public AdListenerAdapter(Object obj, int i)
    {
        type = i;
        value = obj;
    }

    /**
     * Loads the named class, calls its no-argument constructor reflectively and checks the
     * instance's type; a missing class becomes IllegalArgumentException, a reflective failure
     * becomes RuntimeException through throwGlideModuleError, and an instance that is not an
     * OkHttpGlideModule is rejected with its toString in the message.
     */
    public static OkHttpGlideModule instantiateGlideModule(String s)
    {
        Object obj;
        Class clazz;
        try
        {
            clazz = Class.forName(s);
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", classnotfoundexception);
        }
        try
        {
            // A class without a no-argument constructor ends up in the NoSuchMethodException
            // branch, and an exception thrown by the constructor itself arrives wrapped in
            // InvocationTargetException.
            obj = clazz.getDeclaredConstructor().newInstance();
        }
        catch (InstantiationException instantiationexception)
        {
            throwGlideModuleError(clazz, instantiationexception);
            // throwGlideModuleError never returns, so execution never reaches this throw; the
            // statement only satisfies Java's definite-assignment rule for obj after the try
            // block.
            throw null;
        }
        catch (IllegalAccessException illegalaccessexception)
        {
            throwGlideModuleError(clazz, illegalaccessexception);
            throw null;
        }
        catch (NoSuchMethodException nosuchmethodexception)
        {
            throwGlideModuleError(clazz, nosuchmethodexception);
            throw null;
        }
        catch (InvocationTargetException invocationtargetexception)
        {
            throwGlideModuleError(clazz, invocationtargetexception);
            throw null;
        }
        if (!(obj instanceof OkHttpGlideModule))
        {
            throw new RuntimeException((new StringBuilder("Expected instanceof GlideModule, but found: ")).append(obj).toString());
        } else
        {
            return (OkHttpGlideModule)obj;
        }
    }

    /**
     * Always throws, so it never returns normally; the message names the class, and the reflective
     * exception is kept as the cause for the stack trace.
     */
    public static void throwGlideModuleError(Class class1, ReflectiveOperationException reflectiveoperationexception)
    {
        throw new RuntimeException((new StringBuilder("Unable to instantiate GlideModule implementation for ")).append(class1).toString(), reflectiveoperationexception);
    }

    /**
     * Accepts only strings that start with data:image and have ;base64 right before the first
     * comma; for data:image/png;base64,<payload>, everything after that comma is decoded into an
     * in-memory stream, and every other shape throws IllegalArgumentException with a message that
     * names the failed check.
     */
    public static ByteArrayInputStream decodeImageDataUrl(String s)
    {
        if (s.startsWith("data:image"))
        {
            int i = s.indexOf(',');
            if (i == -1)
            {
                throw new IllegalArgumentException("Missing comma in data URL.");
            }
            // Only the header before the first comma is checked, so a ;base64 that appears later
            // in the payload does not count, and a header such as data:image/svg+xml with no
            // base64 marker is rejected.
            if (s.substring(0, i).endsWith(";base64"))
            {
                // Flag 0 is Base64.DEFAULT; text that is not valid base64 makes decode throw
                // IllegalArgumentException, and that exception reaches the caller unchanged.
                byte[] bytes = Base64.decode(s.substring(i + 1), 0);
                return new ByteArrayInputStream(bytes);
            } else
            {
                throw new IllegalArgumentException("Not a base64 image data URL.");
            }
        } else
        {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
    }

    /**
     * Wraps an incoming resource as a DrawableResource that uses the Resources held in value, as
     * set up by the Resources constructor.
     */
    @Override
    public final Resource transform(Resource resource, TransformOptions transformoptions)
    {
        // The cast runs before the null check, so value must hold Resources even when the resource
        // passed in is null and null is returned.
        Resources resources = (Resources)value;
        if (resource == null)
        {
            return null;
        } else
        {
            return new DrawableResource(resources, resource);
        }
    }

    /**
     * Copies the entire InputStream into the file and returns true only when the copy and the
     * first close both succeed; any IOException is logged at DEBUG level (3) when that level is
     * enabled, and the method then returns false.
     */
    @Override
    public final boolean encode(Object obj, File file, TransformOptions transformoptions)
    {
        InputStream inputstream = (InputStream)obj;
        // Asks the LruArrayPool in value for a 65536-byte (0x10000) array; the finally block puts
        // it back on every path, so a failed copy does not leak the buffer.
        byte[] buffer = (byte[])((LruArrayPool)value).get(0x10000, byte[].class);
        boolean flag = false;
        OutputStream outputstream = null;
        try
        {
            outputstream = new FileOutputStream(file);
            int i;
            // Only a return of -1 ends the loop, and each read writes exactly the i bytes it
            // produced.
            while ((i = inputstream.read(buffer)) != -1)
            {
                outputstream.write(buffer, 0, i);
            }
            // Closing inside the try lets a failure during the final flush count as a failed
            // encode; the close in finally covers the path where the copy threw, and closing a
            // FileOutputStream a second time has no effect.
            outputstream.close();
            flag = true;
        }
        catch (IOException ioexception)
        {
            if (Log.isLoggable("StreamEncoder", 3))
            {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", ioexception);
            }
        }
        finally
        {
            if (outputstream != null)
            {
                try
                {
                    outputstream.close();
                }
                catch (IOException ignored)
                {
                }
            }
            ((LruArrayPool)value).put(buffer);
        }
        return flag;
    }

    public final void saveImage()
    {
        // value must be the ImageViewerPopupView whose current image is saved; its context travels
        // with the URL into the background task.
        Context context = ((ImageViewerPopupView)value).getContext();
        ((ImageViewerPopupView)value).getClass();
        ImageViewerPopupView imageviewerpopupview = (ImageViewerPopupView)value;
        // The entry is read on the caller's thread before the task starts, so the task gets a
        // fixed URL even if the viewer moves to another image afterwards.
        Object obj = imageviewerpopupview.urls.get(imageviewerpopupview.getRealPosition());
        ExecutorService executorservice = Executors.newSingleThreadExecutor();
        // Each call creates its own single-thread executor, so the save runs off the calling
        // thread, and saves started by separate calls do not queue behind one another.
        executorservice.execute(new BackgroundTask(4, null, context, obj));
        // The worker thread ends once the save has run.
        executorservice.shutdown();
    }

    @Override
    public final void finalize()
        throws Throwable
    {
        // Every path ends in super.finalize; for type 0 it runs in a finally block, so it still
        // runs if the body throws.
        switch (type)
        {
        default:
            super.finalize();
            return;

        case 0: // '\0'
            try
            {
                if ((ExecutorHolder)value != null)
                {
                    ExecutorService executorservice = ExecutorHolder.executor;
                }
            }
            finally
            {
                super.finalize();
            }
            return;
        }
    }

    /**
     * Type 2 hands back value untouched. Every other type is treated as a RecyclableBufferedInputStream, reset
     * to the mark set in the constructor and returned.
     */
    @Override
    public final Object rewindAndGet()
        throws IOException
    {
        switch (type)
        {
        default:
            ((RecyclableBufferedInputStream)value).reset();
            return (RecyclableBufferedInputStream)value;

        case 2: // '\002'
            return value;
        }
    }

    /**
     * Type 2 holds nothing to release. Every other type recycles its RecyclableBufferedInputStream.
     */
    @Override
    public final void cleanup()
    {
        switch (type)
        {
        default:
            ((RecyclableBufferedInputStream)value).release();
            return;

        case 2: // '\002'
            break;
        }
    }

    /**
     * Each call builds a new SHA-256 MessageDigest inside a DigestWrapper, so calls share no
     * hashing state; NoSuchAlgorithmException becomes an unchecked RuntimeException.
     */
    @Override
    public final Object createDigest()
    {
        try
        {
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        }
        catch (NoSuchAlgorithmException nosuchalgorithmexception)
        {
            throw new RuntimeException(nosuchalgorithmexception);
        }
    }

    /**
     * Reward flow: a click is sent only once the RewardAdapter has a holder with a callback, and
     * it goes to that holder's callback rather than the adapter's; the array goes through
     * AdReportUtil.report with code 60004 and keys -99999987 and -99999985.
     */
    @Override
    public final void onADClick()
    {
        com.bumptech.glide.LogUtils.logAd("adn onADClick");
        if (((RewardAdapter)value).holder != null && ((RewardAdapter)value).holder.callback != null)
        {
            SparseArray sparsearray = new SparseArray();
            AdReportUtil.report(60004, sparsearray, -99999987, -99999985, Void.class);
            ((RewardAdapter)value).holder.callback.apply(sparsearray);
        }
    }

    @Override
    public final void onADClicked()
    {
        // Types 13 and 14 notify their holders directly, type 15 reports code 1009 to mGMAd, type
        // 23 sends code 60004 to a UnifiedBannerAdapter's holder callback, and every other type
        // sends the same code to an InterstitialAdapter's holder callback.
        switch (type)
        {
        default:
            com.bumptech.glide.LogUtils.logAd("onADClicked");
            if (((InterstitialAdapter)value).holder != null && ((InterstitialAdapter)value).holder.callback != null)
            {
                SparseArray sparsearray = new SparseArray();
                // The array is filled by hand here: code 60004 under -99999987 and Void.class as
                // the payload under -99999985, the same two keys used throughout.
                sparsearray.put(-99999987, Integer.valueOf(60004));
                sparsearray.put(-99999985, Void.class);
                ((InterstitialAdapter)value).holder.callback.apply(sparsearray);
            }
            return;

        case 13: // '\r'
            ((AdContainerHolder)value).notifyOnClickAd();
            return;

        case 14: // '\016'
            ((AdNotifierHolder)value).notifyOnClickAd();
            return;

        case 15: // '\017'
            // Mediation holders use their own codes (1009 click, 1014 close, 1008 exposure, 1016
            // leaving the app) and send nothing while mGMAd is null.
            if (((MediationAdHolder)value).mGMAd != null)
            {
                SparseArray<Object> sparsearray2 = new SparseArray<>();
                AdReportUtil.report(1009, sparsearray2, -99999987, -99999985, Void.class);
                ((MediationAdHolder)value).mGMAd.apply(sparsearray2);
            }
            return;

        case 23: // '\027'
            com.bumptech.glide.LogUtils.logAd("onADClicked");
            // The holder is read once into a local, so the null checks and the call both use the
            // same reference.
            BannerAdHolder banneradholder = ((UnifiedBannerAdapter)value).holder;
            if (banneradholder != null && banneradholder.callback != null)
            {
                SparseArray sparsearray1 = new SparseArray();
                sparsearray1.put(-99999987, Integer.valueOf(60004));
                sparsearray1.put(-99999985, Void.class);
                banneradholder.callback.apply(sparsearray1);
            }
            return;
        }
    }

    @Override
    public final void onADClose()
    {
        // Reward close sends code 60006 to the holder's callback, the same code onADClosed uses
        // for interstitial and banner closes.
        com.bumptech.glide.LogUtils.logAd("adn onADClose");
        if (((RewardAdapter)value).holder != null && ((RewardAdapter)value).holder.callback != null)
        {
            SparseArray sparsearray = new SparseArray();
            AdReportUtil.report(60006, sparsearray, -99999987, -99999985, Void.class);
            ((RewardAdapter)value).holder.callback.apply(sparsearray);
        }
    }

    @Override
    public final void onADClosed()
    {
        // Same routing as onADClicked, without the 13 and 14 branches: 15 reports 1014 to mGMAd,
        // 23 goes to the banner holder, and every other type goes to the interstitial holder, both
        // with code 60006.
        switch (type)
        {
        default:
            com.bumptech.glide.LogUtils.logAd("onADClose");
            if (((InterstitialAdapter)value).holder != null && ((InterstitialAdapter)value).holder.callback != null)
            {
                SparseArray sparsearray = new SparseArray();
                sparsearray.put(-99999987, Integer.valueOf(60006));
                sparsearray.put(-99999985, Void.class);
                ((InterstitialAdapter)value).holder.callback.apply(sparsearray);
            }
            return;

        case 15: // '\017'
            if (((MediationAdHolder)value).mGMAd != null)
            {
                SparseArray<Object> sparsearray2 = new SparseArray<>();
                AdReportUtil.report(1014, sparsearray2, -99999987, -99999985, Void.class);
                ((MediationAdHolder)value).mGMAd.apply(sparsearray2);
            }
            return;

        case 23: // '\027'
            com.bumptech.glide.LogUtils.logAd("onADClose");
            BannerAdHolder banneradholder = ((UnifiedBannerAdapter)value).holder;
            if (banneradholder != null && banneradholder.callback != null)
            {
                SparseArray sparsearray1 = new SparseArray();
                sparsearray1.put(-99999987, Integer.valueOf(60006));
                sparsearray1.put(-99999985, Void.class);
                banneradholder.callback.apply(sparsearray1);
            }
            return;
        }
    }

    @Override
    public final void onADError(AdError aderror)
    {
    }

    @Override
    public final void onADExpose()
    {
    }

    @Override
    public final void onADExposed()
    {
        // Sends no event array: type 13 notifies an AdContainerHolder, and every other type casts
        // value to AdNotifierHolder and notifies it.
        switch (type)
        {
        default:
            ((AdNotifierHolder)value).notifyOnShowAd();
            return;

        case 13: // '\r'
            ((AdContainerHolder)value).notifyOnShowAd();
            return;
        }
    }

    @Override
    public final void onADExposure()
    {
        // Exposure uses code 60009 for the interstitial (default) and banner (23) branches and
        // 1008 for mediation (15); each branch skips when its callback chain has a null link.
        switch (type)
        {
        default:
            com.bumptech.glide.LogUtils.logAd("onADExposure");
            if (((InterstitialAdapter)value).holder != null && ((InterstitialAdapter)value).holder.callback != null)
            {
                SparseArray sparsearray = new SparseArray();
                sparsearray.put(-99999987, Integer.valueOf(60009));
                sparsearray.put(-99999985, Void.class);
                ((InterstitialAdapter)value).holder.callback.apply(sparsearray);
            }
            return;

        case 15: // '\017'
            if (((MediationAdHolder)value).mGMAd != null)
            {
                SparseArray<Object> sparsearray2 = new SparseArray<>();
                AdReportUtil.report(1008, sparsearray2, -99999987, -99999985, Void.class);
                ((MediationAdHolder)value).mGMAd.apply(sparsearray2);
            }
            return;

        case 23: // '\027'
            com.bumptech.glide.LogUtils.logAd("onADExposure");
            BannerAdHolder banneradholder = ((UnifiedBannerAdapter)value).holder;
            if (banneradholder != null && banneradholder.callback != null)
            {
                SparseArray sparsearray1 = new SparseArray();
                sparsearray1.put(-99999987, Integer.valueOf(60009));
                sparsearray1.put(-99999985, Void.class);
                banneradholder.callback.apply(sparsearray1);
            }
            return;
        }
    }

    @Override
    public final void onADLeftApplication()
    {
        // Type 23 returns without forwarding; the default interstitial branch reports code 60012,
        // and mediation reports 1016 when mGMAd is set.
        switch (type)
        {
        default:
            com.bumptech.glide.LogUtils.logAd("onADLeftApplication");
            if (((InterstitialAdapter)value).holder != null && ((InterstitialAdapter)value).holder.callback != null)
            {
                SparseArray sparsearray = new SparseArray();
                AdReportUtil.report(60012, sparsearray, -99999987, -99999985, Void.class);
                ((InterstitialAdapter)value).holder.callback.apply(sparsearray);
            }
            break;

        case 15: // '\017'
            if (((MediationAdHolder)value).mGMAd != null)
            {
                SparseArray<Object> sparsearray1 = new SparseArray<>();
                AdReportUtil.report(1016, sparsearray1, -99999987, -99999985, Void.class);
                ((MediationAdHolder)value).mGMAd.apply(sparsearray1);
            }
            return;

        case 23: // '\027'
            break;
        }
    }

    /**
     * Reward load needs only the adapter's own callback, not a holder: it calls recycle() first,
     * then sends code 60000 with a null payload and the adapter's holder under key 50005.
     */
    @Override
    public final void onADLoad()
    {
        com.bumptech.glide.LogUtils.logAd("adn onADLoad");
        RewardAdapter rewardadapter = (RewardAdapter)value;
        if (rewardadapter.callback != null)
        {
            // recycle() runs before the holder is put into the array, so the callback receives the
            // holder as it stands after that call.
            rewardadapter.recycle();
            SparseArray sparsearray = new SparseArray();
            sparsearray.put(-99999987, Integer.valueOf(60000));
            sparsearray.put(-99999985, null);
            sparsearray.put(50005, rewardadapter.holder);
            rewardadapter.callback.apply(sparsearray);
        }
    }

    @Override
    public final void onADLoaded(List list)
    {
        // Each NativeUnifiedADData is wrapped in a new NativeAdHolder (default) or NativeAdItem
        // (type 22), and the list is sent under key 50015 with code 60000; a null list or a null
        // callback sends nothing, while an empty list sends an empty list.
        switch (type)
        {
        default:
            // A null list is logged with a size of 0 rather than being dereferenced.
            com.bumptech.glide.LogUtils.logAd((new StringBuilder("onADLoaded native list = ")).append(list).append(" list.size = ").append(list != null ? list.size() : 0).toString());
            NativeAdAdapter nativeadadapter = (NativeAdAdapter)value;
            if (nativeadadapter.callback != null && list != null)
            {
                SparseArray sparsearray = new SparseArray();
                // Sized to the incoming list, so there is one wrapper per ad, in the same order.
                ArrayList holders = new ArrayList(list.size());
                for (NativeUnifiedADData nativeunifiedaddata : (List<NativeUnifiedADData>)list)
                {
                    NativeAdHolder nativeadholder = new NativeAdHolder();
                    // Wrappers start with valid set to false, and each gets a callback built
                    // around itself, so events from one ad are tied to its own wrapper.
                    nativeadholder.valid = false;
                    nativeadholder.callback = new NativeAdHolderCallback(nativeadholder);
                    nativeadholder.ad = nativeunifiedaddata;
                    holders.add(nativeadholder);
                }
                sparsearray.put(50015, holders);
                sparsearray.put(-99999987, Integer.valueOf(60000));
                sparsearray.put(-99999985, null);
                nativeadadapter.callback.apply(sparsearray);
            }
            return;

        case 22: // '\026'
            com.bumptech.glide.LogUtils.logAd((new StringBuilder("onADLoaded native list = ")).append(list).append(" list.size = ").append(list != null ? list.size() : 0).toString());
            NativeListAdapter nativelistadapter = (NativeListAdapter)value;
            if (nativelistadapter.callback != null && list != null)
            {
                SparseArray sparsearray1 = new SparseArray();
                sparsearray1.put(-99999987, Integer.valueOf(60000));
                sparsearray1.put(-99999985, null);
                ArrayList items = new ArrayList(list.size());
                for (NativeUnifiedADData nativeunifiedaddata1 : (List<NativeUnifiedADData>)list)
                {
                    NativeAdItem nativeaditem = new NativeAdItem();
                    nativeaditem.valid = false;
                    nativeaditem.callback = new NativeAdItemCallback(nativeaditem);
                    nativeaditem.ad = nativeunifiedaddata1;
                    items.add(nativeaditem);
                }
                sparsearray1.put(50015, items);
                nativelistadapter.callback.apply(sparsearray1);
            }
            return;
        }
    }

    @Override
    public final void onADOpened()
    {
        // Opening reports code 60011 for an interstitial holder callback; type 23 ignores the
        // event.
        switch (type)
        {
        default:
            com.bumptech.glide.LogUtils.logAd("onADOpened");
            if (((InterstitialAdapter)value).holder != null && ((InterstitialAdapter)value).holder.callback != null)
            {
                SparseArray sparsearray = new SparseArray();
                AdReportUtil.report(60011, sparsearray, -99999987, -99999985, Void.class);
                ((InterstitialAdapter)value).holder.callback.apply(sparsearray);
            }
            break;

        case 23: // '\027'
            break;
        }
    }

    @Override
    public final void onADReceive()
    {
        // The default interstitial branch creates its InterstitialAdHolder on the first receive
        // and reuses it on later ones, then sends code 60008 with that holder under 50005.
        switch (type)
        {
        default:
            com.bumptech.glide.LogUtils.logAd("adn onADReceive");
            InterstitialAdapter interstitialadapter = (InterstitialAdapter)value;
            if (interstitialadapter.callback != null)
            {
                if (interstitialadapter.holder == null)
                {
                    UnifiedInterstitialAD unifiedinterstitialad = interstitialadapter.ad;
                    InterstitialAdHolder interstitialadholder = new InterstitialAdHolder();
                    interstitialadholder.ad = unifiedinterstitialad;
                    interstitialadapter.holder = interstitialadholder;
                }
                SparseArray sparsearray = new SparseArray();
                sparsearray.put(-99999987, Integer.valueOf(60008));
                sparsearray.put(-99999985, null);
                sparsearray.put(50005, interstitialadapter.holder);
                interstitialadapter.callback.apply(sparsearray);
            }
            return;

        case 15: // '\017'
            MediationAdHolder mediationadholder = (MediationAdHolder)value;
            // The reported flag is shared with onNoAD, so a mediation holder reports success or
            // failure only once; any later receive or no-ad event on the same holder does nothing.
            if (!mediationadholder.reported)
            {
                mediationadholder.reported = true;
                if (mediationadholder.bannerView != null)
                {
                    // Client bidding takes the banner's ECPM as the price and turns zero or
                    // negative values into 0.0 (e.g. -1 gives 0.0, while 350 stays 350);
                    // multi-bidding passes the ECPM level instead; client bidding is checked
                    // first, so it wins if both flags are set.
                    if (mediationadholder.adHolder.ad.isClientBidding())
                    {
                        int ecpm = mediationadholder.bannerView.getECPM();
                        mediationadholder.setCpm(ecpm > 0 ? ecpm : 0.0);
                    } else if (mediationadholder.adHolder.ad.isMultiBidding())
                    {
                        mediationadholder.setCpmLevel(mediationadholder.bannerView.getECPMLevel());
                    }
                }
                // Runs even when bannerView is null, in which case success is reported without any
                // price being set.
                mediationadholder.adHolder.ad.notifyAdSuccess(mediationadholder, mediationadholder.mGMAd);
            }
            return;

        case 23: // '\027'
            com.bumptech.glide.LogUtils.logAd("adn onADReceive");
            UnifiedBannerAdapter banneradapter = (UnifiedBannerAdapter)value;
            if (banneradapter.callback != null)
            {
                // The banner follows the same order as reward load: recycle first, then send code
                // 60008 with the holder under 50005 to the adapter's own callback.
                banneradapter.recycle();
                SparseArray sparsearray1 = new SparseArray();
                sparsearray1.put(-99999987, Integer.valueOf(60008));
                sparsearray1.put(-99999985, null);
                sparsearray1.put(50005, banneradapter.holder);
                banneradapter.callback.apply(sparsearray1);
            }
            return;
        }
    }

    @Override
    public final void onADShow()
    {
        // Reward show sends code 60002 to the holder's callback and is skipped until a holder with
        // a callback exists.
        com.bumptech.glide.LogUtils.logAd("adn onADShow");
        if (((RewardAdapter)value).holder != null && ((RewardAdapter)value).holder.callback != null)
        {
            SparseArray sparsearray = new SparseArray();
            AdReportUtil.report(60002, sparsearray, -99999987, -99999985, Void.class);
            ((RewardAdapter)value).holder.callback.apply(sparsearray);
        }
    }

    @Override
    public final void onADStatusChanged()
    {
    }

    @Override
    public final void onButtonClick(int i)
    {
        // Sends nothing unless initHolder and its init callback are both non-null; otherwise it
        // reports code 8212 and adds the clicked button index under key 8095.
        if (((InitCallbackHolder)value).initHolder != null && ((InitCallbackHolder)value).initHolder.getInitCallback() != null)
        {
            SparseArray<Object> sparsearray = new SparseArray<>();
            AdReportUtil.report(8212, sparsearray, -99999987, -99999985, Void.class);
            sparsearray.put(8095, i);
            ((InitCallbackHolder)value).initHolder.getInitCallback().apply(sparsearray);
        }
    }

    @Override
    public final void onError(AdError aderror)
    {
        // Reward load failure goes to the adapter's own callback with code 60001, a null payload
        // and the error wrapped in an AdErrorHolder under 50006.
        com.bumptech.glide.LogUtils.logAd((new StringBuilder("adnOnError adError = ")).append(aderror).toString());
        if (((RewardAdapter)value).callback != null)
        {
            SparseArray sparsearray = new SparseArray();
            sparsearray.put(-99999987, Integer.valueOf(60001));
            sparsearray.put(-99999985, null);
            sparsearray.put(50006, new AdErrorHolder(aderror));
            ((RewardAdapter)value).callback.apply(sparsearray);
        }
    }

    @Override
    public final void onNoAD(AdError aderror)
    {
        // Types 22, 23 and 24 send code 60001 with the error under 50006 to the adapter's own
        // callback; the default type delegates to NativeAdAdapter.notifyError, and type 15 reports
        // a single failure through notifyAdFailed.
        switch (type)
        {
        default:
            com.bumptech.glide.LogUtils.logAd((new StringBuilder("onNoAD adError = ")).append(aderror).toString());
            NativeAdAdapter.notifyError((NativeAdAdapter)value, aderror);
            return;

        case 15: // '\017'
            MediationAdHolder mediationadholder = (MediationAdHolder)value;
            if (!mediationadholder.reported)
            {
                mediationadholder.reported = true;
                // A null error falls back to code -1 and a fixed message string, so notifyAdFailed
                // always receives a code and a message.
                mediationadholder.adHolder.ad.notifyAdFailed(aderror != null ? aderror.getErrorCode() : -1,
                        aderror != null ? aderror.getErrorMsg() : "\u4f4d\u7f6e\u9519\u8bef");
            }
            return;

        case 22: // '\026'
            com.bumptech.glide.LogUtils.logAd((new StringBuilder("onNoAD adError = ")).append(aderror).toString());
            if (((NativeListAdapter)value).callback != null)
            {
                SparseArray sparsearray = new SparseArray();
                sparsearray.put(-99999987, Integer.valueOf(60001));
                sparsearray.put(-99999985, null);
                sparsearray.put(50006, new AdErrorHolder(aderror));
                ((NativeListAdapter)value).callback.apply(sparsearray);
            }
            return;

        case 23: // '\027'
            com.bumptech.glide.LogUtils.logAd((new StringBuilder("adnOnError adError = ")).append(aderror).toString());
            if (((UnifiedBannerAdapter)value).callback != null)
            {
                SparseArray sparsearray1 = new SparseArray();
                sparsearray1.put(-99999987, Integer.valueOf(60001));
                sparsearray1.put(-99999985, null);
                sparsearray1.put(50006, new AdErrorHolder(aderror));
                ((UnifiedBannerAdapter)value).callback.apply(sparsearray1);
            }
            return;

        case 24: // '\030'
            com.bumptech.glide.LogUtils.logAd((new StringBuilder("adnOnError adError = ")).append(aderror).toString());
            if (((InterstitialAdapter)value).callback != null)
            {
                SparseArray sparsearray2 = new SparseArray();
                sparsearray2.put(-99999987, Integer.valueOf(60001));
                sparsearray2.put(-99999985, null);
                sparsearray2.put(50006, new AdErrorHolder(aderror));
                ((InterstitialAdapter)value).callback.apply(sparsearray2);
            }
            return;
        }
    }

    @Override
    public final void onRenderFail()
    {
    }

    @Override
    public final void onRenderSuccess()
    {
    }

    @Override
    public final void onReward(Map map)
    {
        // The reward map is logged first; the event is sent only when the holder and its callback
        // exist.
        AdReportUtil.logMap("adn onReward map = ", map);
        if (((RewardAdapter)value).holder != null && ((RewardAdapter)value).holder.callback != null)
        {
            SparseArray sparsearray = new SparseArray();
            AdReportUtil.report(60007, sparsearray, -99999987, -99999985, Void.class);
            // The reward map is added under key 50010 after the report call, so the callback
            // receives code 60007 together with the map.
            sparsearray.put(50010, map);
            ((RewardAdapter)value).holder.callback.apply(sparsearray);
        }
    }

    @Override
    public final void onVideoCached()
    {
        // Type 24 does nothing; the default branch treats value as a RewardAdapter and type 23 as
        // a UnifiedBannerAdapter, and each recycles, then sends code 60003 with the holder under
        // 50005.
        switch (type)
        {
        default:
            com.bumptech.glide.LogUtils.logAd("adn onVideoCached");
            if (((RewardAdapter)value).callback != null)
            {
                ((RewardAdapter)value).recycle();
                SparseArray sparsearray = new SparseArray();
                sparsearray.put(-99999987, Integer.valueOf(60003));
                sparsearray.put(-99999985, null);
                sparsearray.put(50005, ((RewardAdapter)value).holder);
                ((RewardAdapter)value).callback.apply(sparsearray);
            }
            break;

        case 23: // '\027'
            com.bumptech.glide.LogUtils.logAd("adn onVideoCached");
            if (((UnifiedBannerAdapter)value).callback != null)
            {
                ((UnifiedBannerAdapter)value).recycle();
                SparseArray sparsearray1 = new SparseArray();
                sparsearray1.put(-99999987, Integer.valueOf(60003));
                sparsearray1.put(-99999985, null);
                sparsearray1.put(50005, ((UnifiedBannerAdapter)value).holder);
                ((UnifiedBannerAdapter)value).callback.apply(sparsearray1);
            }
            return;

        case 24: // '\030'
            break;
        }
    }

    @Override
    public final void onVideoComplete()
    {
        // Reward video completion sends code 60005 to the holder's callback.
        com.bumptech.glide.LogUtils.logAd("adn onVideoComplete");
        if (((RewardAdapter)value).holder != null && ((RewardAdapter)value).holder.callback != null)
        {
            SparseArray sparsearray = new SparseArray();
            AdReportUtil.report(60005, sparsearray, -99999987, -99999985, Void.class);
            ((RewardAdapter)value).holder.callback.apply(sparsearray);
        }
    }

    /**
     * Express video caching is accepted and dropped.
     */
    @Override
    public final void onVideoCached(NativeExpressADView nativeexpressadview)
    {
    }

    @Override
    public final void onVideoComplete(NativeExpressADView nativeexpressadview)
    {
        // Type 21 ignores completion; every other type sends code 60005 to the ExpressAdAdapter's
        // callback, and the view itself is only logged, not put into the array.
        switch (type)
        {
        default:
            com.bumptech.glide.LogUtils.logAd((new StringBuilder("onVideoComplete nativeExpressADView = ")).append(nativeexpressadview).toString());
            if (((ExpressAdAdapter)value).callback != null)
            {
                SparseArray sparsearray = new SparseArray();
                AdReportUtil.report(60005, sparsearray, -99999987, -99999985, Void.class);
                ((ExpressAdAdapter)value).callback.apply(sparsearray);
            }
            break;

        case 21: // '\025'
            break;
        }
    }

    @Override
    public final void onVideoError(NativeExpressADView nativeexpressadview, AdError aderror)
    {
        // Type 21 ignores errors; every other type sends code 60010 with Void.class as the payload
        // and the error under 50006.
        switch (type)
        {
        default:
            com.bumptech.glide.LogUtils.logAd((new StringBuilder("onVideoError nativeExpressADView = ")).append(nativeexpressadview).append(" adError = ").append(aderror).toString());
            if (((ExpressAdAdapter)value).callback != null)
            {
                SparseArray sparsearray = new SparseArray();
                sparsearray.put(-99999987, Integer.valueOf(60010));
                sparsearray.put(-99999985, Void.class);
                sparsearray.put(50006, new AdErrorHolder(aderror));
                ((ExpressAdAdapter)value).callback.apply(sparsearray);
            }
            break;

        case 21: // '\025'
            break;
        }
    }

    /**
     * The remaining express video lifecycle steps are accepted and dropped without any effect.
     */
    @Override
    public final void onVideoInit(NativeExpressADView nativeexpressadview)
    {
    }

    @Override
    public final void onVideoLoading(NativeExpressADView nativeexpressadview)
    {
    }

    @Override
    public final void onVideoPageClose(NativeExpressADView nativeexpressadview)
    {
    }

    @Override
    public final void onVideoPageOpen(NativeExpressADView nativeexpressadview)
    {
    }

    @Override
    public final void onVideoPause(NativeExpressADView nativeexpressadview)
    {
    }

    @Override
    public final void onVideoReady(NativeExpressADView nativeexpressadview, long l)
    {
    }

    @Override
    public final void onVideoStart(NativeExpressADView nativeexpressadview)
    {
    }

    @Override
    public final String toString()
    {
        // Type 28 treats value as a String and builds its text from a StringBuilder starting with
        // "<", that string and the character '>'; every other type uses Object.toString.
        switch (type)
        {
        default:
            return super.toString();

        case 28: // '\034'
            return androidx.constraintlayout.core.CoreUtils.appendWithEnd(new StringBuilder("<"), (String)value, '>');
        }
    }

    /**
     * Type 3 wraps the stream in a buffered stream backed by the given array pool and marks its
     * start, so rewindAndGet can return to byte 0.
     */
    public AdListenerAdapter(InputStream inputstream, ArrayPool arraypool)
    {
        type = 3;
        value = new RecyclableBufferedInputStream(inputstream, arraypool);
        ((RecyclableBufferedInputStream)value).mark(5242880);
    }

    /**
     * Type 9 stores a ListenerRef built around this instance, so value refers back to its own
     * owner.
     */
    public AdListenerAdapter()
    {
        type = 9;
        value = new ListenerRef(this);
    }

    /**
     * Type 11 pairs with transform, which casts value to Resources.
     */
    public AdListenerAdapter(Resources resources)
    {
        type = 11;
        value = resources;
    }
}
