/*
 * Pairs each of the mod's menu types, read from CoptechModMenus, with the client screen class that
 * draws it, so that when a menu of that type opens, the client can build the matching screen.
 * Forge calls clientLoad once during client setup on the mod event bus. That method queues a
 * single task, and the task makes every m_96206_ call in turn on the main thread.
 */
package copper.technologies.pc.init;

import copper.technologies.pc.client.gui.CustomPhoneAppGallaryScreen;
import copper.technologies.pc.client.gui.CustomPhoneAppMetallbankScreen;
import copper.technologies.pc.client.gui.CustomPhoneAppShareLightScreen;
import copper.technologies.pc.client.gui.CustomPhoneAppShellbankScreen;
import copper.technologies.pc.client.gui.CustomPhoneAppXYZCloudScreen;
import copper.technologies.pc.client.gui.CustomPhoneAppsMenuScreen;
import copper.technologies.pc.client.gui.CustomPhoneDesktopScreen;
import copper.technologies.pc.client.gui.CustomPhoneInformationScreen;
import copper.technologies.pc.client.gui.CustomPhoneInstall1Screen;
import copper.technologies.pc.client.gui.CustomPhoneInstall2Screen;
import copper.technologies.pc.client.gui.CustomPhoneInstall3Screen;
import copper.technologies.pc.client.gui.CustomPhoneInstall4Screen;
import copper.technologies.pc.client.gui.CustomPhoneInstall5Screen;
import copper.technologies.pc.client.gui.CustomPhoneInstall6Screen;
import copper.technologies.pc.client.gui.CustomPhoneInstall7Screen;
import copper.technologies.pc.client.gui.CustomPhoneInstall8Screen;
import copper.technologies.pc.client.gui.CustomPhoneInstall9Screen;
import copper.technologies.pc.client.gui.CustomPhoneInstallDoneScreen;
import copper.technologies.pc.client.gui.CustomPhoneInstallFailedScreen;
import copper.technologies.pc.client.gui.KeyDuplicatorGUIScreen;
import copper.technologies.pc.client.gui.MailboxStandartinterfaceScreen;
import copper.technologies.pc.client.gui.RedAppRedstoneGearScreen;
import copper.technologies.pc.client.gui.RedAppRedstoneScreen;
import copper.technologies.pc.client.gui.ShellBankOrderCardDoneScreen;
import copper.technologies.pc.client.gui.ShellBankOrderCardFailScreen;
import copper.technologies.pc.client.gui.ShellBankServiceScreen;
import copper.technologies.pc.client.gui.TurretGUIScreen;
import copper.technologies.pc.client.gui.WorkshopTableGUIScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Dist.CLIENT limits this subscriber to a physical client, so a dedicated server never loads these
 * screen classes, which rely on client-only rendering code.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CoptechModScreens {
    /**
     * The method is static because EventBusSubscriber registers the class's static handlers, and
     * the FMLClientSetupEvent parameter type is what selects the event that triggers it.
     */
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
        // Setup handlers can run in parallel off the main thread; enqueueWork defers the lambda
        // until that parallel phase ends and then runs it on the main thread, so all the
        // registrations below happen one after another on a single thread.
        event.enqueueWork(() -> {
            // Each .get() reads a registry object from CoptechModMenus, which must already hold
            // its value; menu registration is finished by client setup, so this holds here. The
            // constructor reference must fit the factory shape m_96206_ expects: menu, player
            // inventory and title component. A menu type missing from this list has no screen on
            // the client.
            MenuScreens.m_96206_(CoptechModMenus.RED_APP_REDSTONE.get(), RedAppRedstoneScreen::new);
            // Every line pairs a different menu type with its own screen, and no line reads what
            // another writes, so the order of these calls does not change the result.
            MenuScreens.m_96206_(CoptechModMenus.MAILBOX_STANDARTINTERFACE.get(), MailboxStandartinterfaceScreen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_INFORMATION.get(), CustomPhoneInformationScreen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_DESKTOP.get(), CustomPhoneDesktopScreen::new);
            MenuScreens.m_96206_(CoptechModMenus.RED_APP_REDSTONE_GEAR.get(), RedAppRedstoneGearScreen::new);
            MenuScreens.m_96206_(CoptechModMenus.WORKSHOP_TABLE_GUI.get(), WorkshopTableGUIScreen::new);
            MenuScreens.m_96206_(CoptechModMenus.SHELL_BANK_SERVICE.get(), ShellBankServiceScreen::new);
            MenuScreens.m_96206_(CoptechModMenus.SHELL_BANK_ORDER_CARD_DONE.get(), ShellBankOrderCardDoneScreen::new);
            MenuScreens.m_96206_(CoptechModMenus.SHELL_BANK_ORDER_CARD_FAIL.get(), ShellBankOrderCardFailScreen::new);
            MenuScreens.m_96206_(CoptechModMenus.TURRET_GUI.get(), TurretGUIScreen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_APPS_MENU.get(), CustomPhoneAppsMenuScreen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_APP_XYZ_CLOUD.get(), CustomPhoneAppXYZCloudScreen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_APP_METALLBANK.get(), CustomPhoneAppMetallbankScreen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_APP_SHELLBANK.get(), CustomPhoneAppShellbankScreen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_APP_SHARE_LIGHT.get(), CustomPhoneAppShareLightScreen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_APP_GALLARY.get(), CustomPhoneAppGallaryScreen::new);
            // Install steps 1 to 9, plus the done and failed outcomes, each have their own menu
            // type and screen class. Adding a step therefore needs a new menu type in
            // CoptechModMenus and a matching line here.
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_INSTALL_1.get(), CustomPhoneInstall1Screen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_INSTALL_2.get(), CustomPhoneInstall2Screen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_INSTALL_3.get(), CustomPhoneInstall3Screen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_INSTALL_4.get(), CustomPhoneInstall4Screen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_INSTALL_5.get(), CustomPhoneInstall5Screen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_INSTALL_6.get(), CustomPhoneInstall6Screen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_INSTALL_7.get(), CustomPhoneInstall7Screen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_INSTALL_8.get(), CustomPhoneInstall8Screen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_INSTALL_9.get(), CustomPhoneInstall9Screen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_INSTALL_DONE.get(), CustomPhoneInstallDoneScreen::new);
            MenuScreens.m_96206_(CoptechModMenus.CUSTOM_PHONE_INSTALL_FAILED.get(), CustomPhoneInstallFailedScreen::new);
            // This is the last pairing in the queued task; a new menu type must be added inside
            // this lambda, not after it, so that it is still registered on the main thread.
            MenuScreens.m_96206_(CoptechModMenus.KEY_DUPLICATOR_GUI.get(), KeyDuplicatorGUIScreen::new);
        });
    }
}
