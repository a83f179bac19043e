/*
 * Callbacks a web screen offers for closing, with or without a message.
 */
package ru.vk.mobile.screens.cards.paypin;

import ru.vk.mobile.common.views.IWebView;

interface IRecoverPayPinView extends IWebView {
  void onClose();

  void onCloseWithResult(String text);
}
