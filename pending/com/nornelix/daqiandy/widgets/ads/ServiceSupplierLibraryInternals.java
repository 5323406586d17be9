package com.nornelix.daqiandy.widgets.ads;

import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.ads.core.data.datasource.AppForegroundDurationObserver;
import com.unity3d.ads.core.data.repository.AccelerometerRepository;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.unity3d.ads.core.domain.WebViewScreenCapture;
import com.unity3d.services.core.di.ServiceProvider;

/**
 * The library ids' code moved out of ServiceSupplier: id 0 and ids 3 to 28 and the default,
 * the ad SDK's own service lookups. The app constructs only id 1 (ServiceHolder), so these
 * branches never run in it; the file stays out of the build.
 */
final class ServiceSupplierLibraryInternals {
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new AdsConstants();
            case 3:
                return WebViewAdPlayer.g();
            case 4:
                return AppForegroundDurationObserver.a();
            case 5:
                return AppForegroundDurationObserver.b();
            case 6:
                return AccelerometerRepository.a();
            case 7:
                return HandleInvocationsFromAdViewer.H();
            case 8:
                return HandleInvocationsFromAdViewer.m();
            case 9:
                return HandleInvocationsFromAdViewer.j();
            case 10:
                return HandleInvocationsFromAdViewer.p();
            case 11:
                return HandleInvocationsFromAdViewer.g();
            case 12:
                return HandleInvocationsFromAdViewer.N();
            case 13:
                return HandleInvocationsFromAdViewer.y();
            case 14:
                return HandleInvocationsFromAdViewer.r();
            case 15:
                return WebViewScreenCapture.a();
            case 16:
                return ServiceProvider.e3();
            case 17:
                return ServiceProvider.o0();
            case 18:
                return ServiceProvider.U0();
            case 19:
                return ServiceProvider.Q1();
            case 20:
                return ServiceProvider.b1();
            case 21:
                return ServiceProvider.k0();
            case 22:
                return ServiceProvider.F1();
            case 23:
                return ServiceProvider.m();
            case 24:
                return ServiceProvider.S1();
            case 25:
                return ServiceProvider.s3();
            case 26:
                return ServiceProvider.p();
            case 27:
                return ServiceProvider.i0();
            case 28:
                return ServiceProvider.g0();
            default:
                return ServiceProvider.U();
        }
    }
}
