/*
 * Packs many unrelated callbacks into one Function1 type. The constructor stores a case number, a
 * target object and a payload. invoke() then casts the target and payload to the types its case
 * expects and calls the target with the payload and, for most cases, the invoke argument. Cases 0
 * to 17 write one row through IKSdkDbDaoImpl; case 18 calls g(null) on its target; cases 19 to 21,
 * 23 and 25 forward clicks or update prompts to HomeFragment or Home2Fragment; the remaining cases
 * pass the payload to a listener held by an adapter or search handler. All casts happen inside
 * invoke(), so a mismatched target or payload only throws ClassCastException when the callback
 * fires.
 */
package com.app.callbacks;

import android.view.View;

import com.dortalor.pdf.binding.HomeSectionEntry;
import com.dortalor.pdf.binding.HomeSectionItem;
import com.app.gallery.AlbumAdapter;
import com.app.gallery.AlbumItem;
import com.app.gallery.ImageAdapter;
import com.app.gallery.ImageItem;
import com.app.gallery.SelectedImageAdapter;
import com.ralrono.search.SearchClickHandler;
import com.app.home.ToolsAdapter;
import com.dortalor.pdf.update.AppUpdateManagerWrapper;
import com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseCustomDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkHp5Dto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.home.ToolsType;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import com.dortalor.sdk.ik_sdk.db.IKSdkDbDaoImpl;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.Map;

public final class UiEventHandler implements Function1 {
    // selects which callback invoke() runs
    public final int caseId;
    /**
     * Holds the per-case argument: a DTO row, a map entry, a section, an updater, a tool type, a
     * document or an image item. Case 18 never reads it.
     */
    public final Object payload;
    /**
     * Holds the object acted on, which can be a DAO, a fragment, an adapter or a handler. It is
     * typed Object because the type differs from case to case.
     */
    public final Object service;

    /**
     * The second argument becomes service and the third becomes payload, which is not the order in
     * which the fields are declared.
     */
    public UiEventHandler(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.service = obj;
        this.payload = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any value outside 0 to 28 lands in the default branch, which expects a
        // SelectedImageAdapter and an ImageItem. For example, caseId 40 built with a DAO target
        // throws ClassCastException there.
        switch (this.caseId) {
            case 0:
                // In cases 0 to 17 the payload is the row passed to the DAO insert, and the invoke
                // argument is cast to com.ralrono.n4.a.
                return ((IKSdkDbDaoImpl) this.service).insertCustomNclRow((IKSdkCustomNCLDto) this.payload, (com.ralrono.n4.a) obj);
            case 1:
                return ((IKSdkDbDaoImpl) this.service).insertOpenRow((IKSdkOpenDto) this.payload, (com.ralrono.n4.a) obj);
            case 2:
                return ((IKSdkDbDaoImpl) this.service).insertProdRewardRow((IKSdkProdRewardDto) this.payload, (com.ralrono.n4.a) obj);
            case 3:
                return ((IKSdkDbDaoImpl) this.service).insertAudioIconRow((IKSdkAudioIconDto) this.payload, (com.ralrono.n4.a) obj);
            case 4:
                return ((IKSdkDbDaoImpl) this.service).insertGkAdRow((IKGkAdDto) this.payload, (com.ralrono.n4.a) obj);
            case 5:
                return ((IKSdkDbDaoImpl) this.service).insertRewardInterRow((IKSdkRewardInterDto) this.payload, (com.ralrono.n4.a) obj);
            case 6:
                return ((IKSdkDbDaoImpl) this.service).insertHp5Row((IKSdkHp5Dto) this.payload, (com.ralrono.n4.a) obj);
            case 7:
                return ((IKSdkDbDaoImpl) this.service).insertRewardRow((IKSdkRewardDto) this.payload, (com.ralrono.n4.a) obj);
            case 8:
                return ((IKSdkDbDaoImpl) this.service).insertProdOpenRow((IKSdkProdOpenDto) this.payload, (com.ralrono.n4.a) obj);
            case 9:
                return ((IKSdkDbDaoImpl) this.service).insertDataOpLocalRow((IKSdkDataOpLocalDto) this.payload, (com.ralrono.n4.a) obj);
            case 10:
                return ((IKSdkDbDaoImpl) this.service).insertBannerCollapseCustomRow((IKSdkBannerCollapseCustomDto) this.payload, (com.ralrono.n4.a) obj);
            case 11:
                return ((IKSdkDbDaoImpl) this.service).insertMrecRow((IKSdkMRECDto) this.payload, (com.ralrono.n4.a) obj);
            case 12:
                return ((IKSdkDbDaoImpl) this.service).insertBannerInlineRow((IKSdkBannerInlineDto) this.payload, (com.ralrono.n4.a) obj);
            case 13:
                return ((IKSdkDbDaoImpl) this.service).insertProdWidgetRow((IKSdkProdWidgetDto) this.payload, (com.ralrono.n4.a) obj);
            case 14:
                return ((IKSdkDbDaoImpl) this.service).insertNativeFullScreenRow((IKSdkNativeFullScreenDto) this.payload, (com.ralrono.n4.a) obj);
            case 15:
                return ((IKSdkDbDaoImpl) this.service).insertInterRow((IKSdkInterDto) this.payload, (com.ralrono.n4.a) obj);
            case 16:
                return ((IKSdkDbDaoImpl) this.service).insertProdInterRow((IKSdkProdInterDto) this.payload, (com.ralrono.n4.a) obj);
            case 17:
                return ((IKSdkDbDaoImpl) this.service).insertFirstAdRow((IKSdkFirstAdDto) this.payload, (com.ralrono.n4.a) obj);
            // Case 18 ignores both the payload and the invoke argument. It returns Unit after its
            // single call.
            case 18:
                ((kotlinx.coroutines.sync.a) this.service).g(null);
                return Unit.INSTANCE;
            case 19:
                // The static helper receives the fragment, the stored entry and the clicked View,
                // and its return value is passed back unchanged.
                return HomeFragment.onTabClicked((HomeFragment) this.service, (Map.Entry) this.payload, (View) obj);
            case 20:
                // The invoke argument must be a Boolean; unboxing a null throws
                // NullPointerException.
                Boolean isManualCheck = (Boolean) obj;
                return HomeFragment.showUpdateDialog((HomeFragment) this.service, (AppUpdateManagerWrapper) this.payload, isManualCheck.booleanValue());
            case 21:
                return HomeFragment.onSectionClicked((HomeFragment) this.service, (HomeSectionEntry) this.payload, (View) obj);
            case 22:
                // The invoke argument is ignored here. The stored tool type goes to the adapter's
                // onToolsClick function, whose result is dropped in favour of Unit.
                ToolsAdapter toolsAdapter = (ToolsAdapter) this.service;
                ToolsType type = (ToolsType) this.payload;
                ((Function1) toolsAdapter.onToolsClick).invoke(type);
                return Unit.INSTANCE;
            case 23:
                return Home2Fragment.onSelectAllClicked((Home2Fragment) this.service, (HomeSectionItem) this.payload, (View) obj);
            case 24:
                return Home2Fragment.onTabClicked((Home2Fragment) this.service, (Map.Entry) this.payload, (View) obj);
            case 25:
                Boolean isManualCheck2 = (Boolean) obj;
                return Home2Fragment.showUpdateDialog((Home2Fragment) this.service, (AppUpdateManagerWrapper) this.payload, isManualCheck2.booleanValue());
            case 26:
                // The invoke argument is cast to String and passed with the stored document into
                // DocumentItem.copy$default. The item that call returns, not the stored one, goes
                // to the search handler.
                String passwordInput = (String) obj;
                SearchClickHandler searchClickHandler = (SearchClickHandler) this.service;
                DocumentItem document = (DocumentItem) this.payload;
                searchClickHandler.invoke(DocumentItem.copy$default(document, 0L, null, null, 0L, false, false, false, false, 0L, passwordInput, 0, null, 491519));
                return Unit.INSTANCE;
            case 27:
                AlbumAdapter albumAdapter = (AlbumAdapter) this.service;
                AlbumItem item = (AlbumItem) this.payload;
                // Cases 27 to 29 ignore the invoke argument, send the stored item to the adapter's
                // listener and return Unit instead of the listener's result.
                albumAdapter.itemClickListener.invoke(item);
                return Unit.INSTANCE;
            case 28:
                ImageAdapter imageAdapter = (ImageAdapter) this.service;
                ImageItem data = (ImageItem) this.payload;
                imageAdapter.clickListener.invoke(data);
                return Unit.INSTANCE;
            default:
                SelectedImageAdapter selectedImageAdapter = (SelectedImageAdapter) this.service;
                ImageItem data2 = (ImageItem) this.payload;
                selectedImageAdapter.clickListener.invoke(data2);
                return Unit.INSTANCE;
        }
    }
}
