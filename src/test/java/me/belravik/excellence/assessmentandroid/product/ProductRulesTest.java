/*
 * Tests the store's rules. BillingService.queryDetails keeps only SKUs it knows, and
 * BillingService.purchase stops at the purchase stage while BillingClient.paid is false but
 * reaches the consume stage once it is true. ExamSessionMapper.toCore keeps only entries that have
 * a server product and store details with a non-empty price and short description. Suspending
 * calls run through await on a background thread while the main looper turns, and the After hook
 * resets the static paid flag so that one test can't leave the next one paid.
 */
package me.belravik.excellence.assessmentandroid.product;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import me.belravik.excellence.assessmentandroid.AppTest;
import me.belravik.excellence.assessmentandroid.core.billing.BillingResponse;
import me.belravik.excellence.assessmentandroid.core.billing.BillingService;
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiLevel;
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSessionMapper;
import me.belravik.excellence.assessmentandroid.product.entity.Product;
import me.belravik.excellence.assessmentandroid.product.entity.remote.ApiProduct;
import me.belravik.excellence.assessmentandroid.product.entity.remote.ProductMapperData;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the store rests on: BillingService's stages and the filter of the products shown. */
public class ProductRulesTest extends AppTest {
    @After
    public void unpaid() {
        BillingClient.paid = false;
    }

    @Test
    public void storeDetailsOnlyForKnownSkus() throws Exception {
        BillingResponse<List<SkuDetails>> details = await(
                (scope, cont) -> new BillingService().queryDetails(Arrays.asList("assessment_teens_1", "retired_sku"), cont));

        assertEquals(BillingResponse.Stage.DETAILS, details.getStage());
        assertEquals(Collections.singletonList("assessment_teens_1"),
                details.getData().stream().map(SkuDetails::getSku).collect(Collectors.toList()));
    }

    @Test
    public void pendingPurchaseEndsAtPurchaseStagePaidOneIsConsumed() throws Exception {
        BillingService billing = new BillingService();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The params carry one SKU's details, and the same params are used for both purchases.
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails("assessment_kids_2", "$7.99")).build();

        // With paid false the flow still reports ok but ends at the PURCHASE stage, without
        // consuming.
        BillingResponse<? extends BillingResponse.Purchase> pending = await((scope, cont) -> billing.purchase(activity, params, cont));
        assertEquals(BillingResponse.Stage.PURCHASE, pending.getStage());
        assertTrue(pending.getOk());

        // A static flag on BillingClient: set here, it would carry into other tests if the After
        // hook didn't clear it.
        BillingClient.paid = true;
        BillingResponse<? extends BillingResponse.Purchase> paid = await((scope, cont) -> billing.purchase(activity, params, cont));
        assertEquals(BillingResponse.Stage.CONSUME, paid.getStage());
        assertTrue(paid.getOk());
        assertEquals("assessment_kids_2", paid.getData().getSku());
    }

    @Test
    public void storeShowsOnlyCompleteProductsWithAPrice() throws Exception {
        // Of the four entries, only the first has a server product, a price and a short
        // description. The second lacks the product, the third the price and the fourth the short
        // description, so one product, id 1 at $9.99, remains.
        List<Product> shown = new ExamSessionMapper().toCore(Arrays.asList(
                new ProductMapperData(product("1", "Teens 1", "Skills check"), skuDetails("assessment_teens_1", "$9.99")),
                // a store SKU no server product has
                new ProductMapperData(null, skuDetails("assessment_kids_2", "$7.99")),
                new ProductMapperData(product("2", "Kids 2", "Skills check"), skuDetails("assessment_kids_2", "")),
                new ProductMapperData(product("3", "Kids 3", ""), skuDetails("assessment_kids_3", "$5.99"))));

        assertEquals(1, shown.size());
        assertEquals("1", shown.get(0).getId());
        assertEquals("$9.99", shown.get(0).getPrice());
    }

    private static ApiProduct product(String id, String name, String shortDescription) {
        // Builds a product with a fixed level and description, varying only its id, name and short
        // description.
        return new ApiProduct(id, new ApiLevel("1", "kids_1"), null, null, null, name, "A description",
                shortDescription, Collections.emptyList());
    }

    private static SkuDetails skuDetails(String sku, String price) throws Exception {
        // SkuDetails is built from its JSON form; an empty price string gives a SKU with no price.
        return new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"price\":\"" + price + "\"}");
    }

    /** Runs a suspending call off the main thread while the main looper turns (the billing flow answers there). */
    private <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws Exception {
        // runBlocking runs on its own thread, so the main thread stays free to turn the looper.
        FutureTask<T> result = new FutureTask<>(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block));
        new Thread(result).start();
        // waitUntil keeps polling while the billing flow's callbacks run on the main looper. get
        // then returns the value, or rethrows the call's failure wrapped in ExecutionException.
        waitUntil(result::isDone);
        return result.get();
    }
}
