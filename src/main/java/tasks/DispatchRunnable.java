/*
 * Wraps one deferred action in a Runnable so it can be posted or run later, storing two objects
 * and an int mode fixed by whichever constructor is used. run switches on the mode and casts the
 * two objects back to the types that constructor took, so each constructor and its case must stay
 * paired. The cases cover strict-mode violation handling, delivering a bitmap to a
 * ContentDispatcher listener, finishing a scheduled job, a one-time provider hand-off, adding to a
 * ListenerSet, passing event data to a handler, and turning a barcode scan result into a result
 * Intent. The provider and listener-set cases lock the object they were given.
 */
package tasks;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.zxing.ResultMetadataType;
import com.journeyapps.barcodescanner.h_2;
import com.journeyapps.barcodescanner.h_2$a;
import com.journeyapps.barcodescanner.s_2;

import components.ListenerSet;
import components.ProviderHolder;
import components.TaskTags;
import components.UnsetSentinel;

import consumers.ResultConsumer;

import content.ContentDispatcher;

import events.EventData;
import events.EventHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import providers.ResultFuture;

public final class DispatchRunnable implements Runnable {
    
    /**
     * 0 strict-mode listener, 1 strict-mode death, 2 bitmap, 3 job finish, 4 provider, 5 listener
     * set, 6 event, 7 barcode result; run treats any value outside 0 to 6 as the barcode case.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    
    public DispatchRunnable(FragmentStrictMode.b_2 policy, Violation violation) {
        this.mode = 0;
        this.first = policy;
        this.second = violation;
    }
    
    public DispatchRunnable(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters) {
        this.mode = 3;
        this.first = jobInfoSchedulerService;
        this.second = jobParameters;
    }
    
    public DispatchRunnable(h_2$a callback, com.journeyapps.barcodescanner.b_2 captureResult) {
        this.mode = 7;
        this.first = callback;
        this.second = captureResult;
    }
    
    public DispatchRunnable(ListenerSet listenerSet, ResultFuture resultFuture) {
        this.mode = 5;
        this.first = listenerSet;
        this.second = resultFuture;
    }
    
    public DispatchRunnable(ProviderHolder providerHolder, ResultFuture resultFuture) {
        this.mode = 4;
        this.first = providerHolder;
        this.second = resultFuture;
    }
    
    public DispatchRunnable(String str, Violation violation) {
        this.mode = 1;
        this.first = str;
        this.second = violation;
    }
    
    public DispatchRunnable(Map.Entry entry, EventData eventData) {
        this.mode = 6;
        this.first = entry;
        this.second = eventData;
    }
    
    public DispatchRunnable(ContentDispatcher contentDispatcher, Bitmap bitmap) {
        this.mode = 2;
        this.first = contentDispatcher;
        this.second = bitmap;
    }
    
    @Override // java.lang.Runnable
    public final void run() {
        switch(this.mode) {
            case 0:
                FragmentStrictMode.b_2 policy = (FragmentStrictMode.b_2) this.first;
                Violation violation = (Violation) this.second;
                Intrinsics.checkNotNullParameter(policy, "$policy");
                Intrinsics.checkNotNullParameter(violation, "$violation");
                policy.b.a(violation);
                return;
            case 1:
                String strictModePolicyViolation = (String) this.first;
                Violation violation2 = (Violation) this.second;
                Intrinsics.checkNotNullParameter(violation2, "$violation");
                // Logs with the given name, then rethrows the violation on whichever thread runs
                // this, which ends the process when nothing catches it.
                Log.e("FragmentStrictMode", Intrinsics.stringPlus("Policy violation with PENALTY_DEATH in ", strictModePolicyViolation), violation2);
                throw violation2;
            case 2:
                ContentDispatcher contentDispatcher = (ContentDispatcher) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                Handler handler = ContentDispatcher.handler;
                Intrinsics.checkNotNullParameter(contentDispatcher, "this$0");
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                // The bitmap goes to the dispatcher's listener on the thread that runs this
                // Runnable.
                contentDispatcher.listener.onBitmap(bitmap);
                return;
            case 3:
                JobService service = (JobInfoSchedulerService) this.first;
                JobParameters parameters = (JobParameters) this.second;
                int schedulerValue = JobInfoSchedulerService.o;
                // false tells the job scheduler not to reschedule the job.
                service.jobFinished(parameters, false);
                return;
            case 4:
                ProviderHolder providerHolder = (ProviderHolder) this.first;
                ResultFuture task = (ResultFuture) this.second;
                int tag = TaskTags.ID;
                Object current = providerHolder.provider;
                Object unset = UnsetSentinel.INSTANCE;
                // The sentinel marks a holder that has not been given a provider yet; any other
                // value means provide already ran, which leads to the exception below.
                if (current == unset) {
                    ResultConsumer consumer;
                    // Taking the consumer, clearing it and storing the task happen under the
                    // holder's lock, so code that locks the same holder sees either the old state
                    // or the new one, never a mix.
                    synchronized (providerHolder) {
                        consumer = providerHolder.consumer;
                        providerHolder.consumer = null;
                        providerHolder.provider = task;
                    }
                    Objects.requireNonNull(consumer);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 5:
                ListenerSet listenerSet = (ListenerSet) this.first;
                ResultFuture task2 = (ResultFuture) this.second;
                int tagValue = TaskTags.ID;
                synchronized (listenerSet) {
                    // providers are kept until the values are available, then resolved directly
                    if (listenerSet.values == null) {
                        listenerSet.providers.add(task2);
                    } else {
                        // Once values exist, get is called right away on this thread and its
                        // result stored in place of the provider.
                        listenerSet.values.add(task2.get());
                    }
                }
                return;
            case 6:
                Map.Entry entry = (Map.Entry) this.first;
                // Only the entry's key is used, as the handler, and the event is delivered
                // synchronously on this thread.
                EventData eventData = (EventData) this.second;
                ((EventHandler) entry.getKey()).handle(eventData);
                return;
            default:
                h_2$a callback = (h_2$a) this.first;
                com.journeyapps.barcodescanner.b_2 rawResult = (com.journeyapps.barcodescanner.b_2) this.second;
                h_2 manager = callback.this$0;
                String imagePath = null;
                // Only when manager.d is set is the preview frame turned into an image file;
                // otherwise imagePath stays null and no image extra is added.
                if (manager.d) {
                    s_2 previewFrame = rawResult.b;
                    Objects.requireNonNull(previewFrame);
                    Rect rect = new Rect(0, 0, previewFrame.a.width, previewFrame.a.height);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The whole frame is compressed to JPEG at quality 90, with previewFrame.b
                    // passed as the YUV image format.
                    new YuvImage(previewFrame.a.data, previewFrame.b, previewFrame.a.width, previewFrame.a.height, null).compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 2 halves both sides, so a 1280x720 frame decodes as
                    // 640x360, a quarter of the pixels.
                    options.inSampleSize = 2;
                    Bitmap resultBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    // A nonzero c is applied as a rotation in degrees, e.g. 90 turns 640x360 into
                    // 360x640; zero keeps the decoded bitmap.
                    if (previewFrame.c != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(previewFrame.c);
                        resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), matrix, false);
                    }
                    try {
                        // The file goes to the cache directory under a generated name starting
                        // with barcodeimage and ending in .jpg, and is written as JPEG at quality
                        // 100.
                        File file = File.createTempFile("barcodeimage", ".jpg", manager.a.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath = file.getAbsolutePath();
                    } catch (IOException e) {
                        // A failed write is only logged; imagePath stays null and the scan result
                        // is still returned without the image extra.
                        Log.w("h", "Unable to create temporary file and store bitmap! " + e);
                    }
                }
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", rawResult.a.a);
                intent.putExtra("SCAN_RESULT_FORMAT", rawResult.a.d.toString());
                byte[] rawBytes = rawResult.a.b;
                // Raw bytes are added only when present and non-empty.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map<ResultMetadataType, Object> map = rawResult.a.e;
                // Each metadata extra is optional: a missing map or key just leaves that extra
                // out.
                if (map != null) {
                    ResultMetadataType key = ResultMetadataType.UPC_EAN_EXTENSION;
                    if (map.containsKey(key)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", map.get(key).toString());
                    }
                    // Orientation is stored as an int whatever Number type the map holds.
                    Number number = (Number) map.get(ResultMetadataType.ORIENTATION);
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    String errorCorrectionLevel = (String) map.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    Iterable iterable = (Iterable) map.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (iterable != null) {
                        int index = 0;
                        // Each segment gets its own numbered extra from 0, so two segments give
                        // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        for (byte[] segment : (Iterable<byte[]>) iterable) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + index, segment);
                            index++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // -1 is Activity.RESULT_OK, set with the fully built intent before manager.a()
                // runs.
                manager.a.setResult(-1, intent);
                manager.a();
                return;
        }
    }
}
