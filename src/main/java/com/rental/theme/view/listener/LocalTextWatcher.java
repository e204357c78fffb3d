package com.rental.theme.view.listener;


public class LocalTextWatcher {
}
