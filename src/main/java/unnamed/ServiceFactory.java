/*
 * ServiceLocator factory whose create builds an AdLoader from ten services fetched from the same
 * locator, in the order the AdLoader constructor takes them.
 */
package unnamed;

import com.vungle.warren.VungleApiClient;
import com.vungle.warren.downloader.Downloader;

public class ServiceFactory extends ServiceLocator.Factory {
   public final ServiceLocator injector;

   public ServiceFactory(ServiceLocator injector) {
      // Factory is an inner class of ServiceLocator, so its super constructor call is bound to the
      // injector instance.
      injector.super(null);
      this.injector = injector;
   }

   @Override
   public Object create() {
      return new AdLoader(this.injector.getService(com.vungle.warren.utility.g.class), this.injector.getService(com.vungle.warren.persistence.g.class), this.injector.getService(VungleApiClient.class), this.injector.getService(com.vungle.warren.persistence.a.class), this.injector.getService(Downloader.class), this.injector.getService(RuntimeConfig.class), this.injector.getService(StaticApi.class), this.injector.getService(VisionController.class), this.injector.getService(PriorityTaskQueue.class), this.injector.getService(com.vungle.warren.omsdk.b.class));
   }
}
